/*
 * Contract for a logging sink that writes a message at an integer level and reports whether a
 * level is enabled.
 */
package app.logging2;

import java.util.List;

public interface Logger2 {

    void log(int level, String tag, String message, List attachments, Throwable e);

    boolean isEnabled(int level);
}
