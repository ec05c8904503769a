/*
 * Returns a fixed log text chosen by the integer kind set at construction. Kinds 0 to 5 each pick
 * the message for one listener callback, in the order of the when branches. Any other value,
 * negative ones included, gives the onPostNotificationReceived text.
 */
package app.push.log2

import com.moengage.pushbase.push.PushMessageListener

// Builds the log message for the listener callback selected by kind.
class PushListenerLogger(
    private val listener: PushMessageListener,
    private val kind: Int,
) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "PushBase_8.4.0_PushMessageListener getIntentFlags() : "
            1 -> "PushBase_8.4.0_PushMessageListener isNotificationRequired() : "
            2 -> "PushBase_8.4.0_PushMessageListener onCreateNotification() : "
            3 -> "PushBase_8.4.0_PushMessageListener onNotificationCleared() : Callback for notification cleared."
            4 -> "PushBase_8.4.0_PushMessageListener onNotificationClick() : "
            5 -> "PushBase_8.4.0_PushMessageListener onNotificationReceived() : Callback for notification received."
            else -> "PushBase_8.4.0_PushMessageListener onPostNotificationReceived() : Callback after notification shown"
        }
    }
}
