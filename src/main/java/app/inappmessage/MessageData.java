/*
 * Minimal message view that exposes only a non-null message id.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageData {
    @NotNull
    String getMessageId();
}
