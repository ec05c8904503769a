/*
 * Error event that gives access to the data of the affected message.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageErrorEvent {
    @NotNull
    MessageData getMessage();
}
