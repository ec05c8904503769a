/*
 * Four callbacks with no arguments, for message click, dismiss, error and show.
 */
package app.inappmessage;

public interface MessageLifecycleListener {
    void onClicked();
    
    void onDismissed();
    
    void onError();
    
    void onShown();
}
