/*
 * Describes a message action by its id, closing flag, URL and URL target.
 */
package app.inappmessage;

public interface MessageAction {
    String getActionId();
    
    boolean getClosingMessage();
    
    String getUrl();
    
    com.onesignal.inAppMessages.InAppMessageActionUrlType getUrlTarget();
}
