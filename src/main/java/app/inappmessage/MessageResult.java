/*
 * Pairs a message's data with the action taken on it.
 */
package app.inappmessage;

import org.jetbrains.annotations.NotNull;

public interface MessageResult {
    @NotNull
    MessageData getMessage();
    
    @NotNull
    MessageAction getResult();
}
