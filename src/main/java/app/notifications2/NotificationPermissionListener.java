/*
 * Callback that receives the new enabled state of notification permission.
 */
package app.notifications2;

public interface NotificationPermissionListener {

    void onNotificationPermissionChanged(boolean enabled);
}
