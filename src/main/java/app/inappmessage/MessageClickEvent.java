/*
 * Click event that exposes the non-null data of the clicked message.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageClickEvent {
    @NotNull
    MessageData getMessage();
}
