/*
 * Shown event that exposes the displayed message's data.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageShownEvent {
    @NotNull
    MessageData getMessage();
}
