/*
 * Dismiss event that gives access to the dismissed message's data.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageDismissEvent {
    @NotNull
    MessageData getMessage();
}
