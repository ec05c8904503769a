/*
 * Defines log texts for the push manager as String lambdas, each instance returning a fixed text
 * chosen by its message type.
 */
package app.push.log

import kotlin.jvm.internal.Lambda

/**
 * Has a private constructor, so only the four companion instances exist.
 */
class PushLogMessage private constructor(private val messageType: Int) : Lambda<String>(0), () -> String {

    override fun invoke(): String {
        return when(this.messageType) {
            0 -> {
                "Core_PushManager loadBaseHandler() : PushBase module not found."
            }
            1 -> {
                "Core_PushManager loadFcmHandler() : FCM module not found"
            }
            2 -> {
                "Core_PushManager loadPushKitHandler() : PushKit module not present."
            }
            else -> "Core_PushManager onAppOpen() : "
        }
    }

    companion object {
        val baseHandlerMissing = PushLogMessage(0)
        val fcmHandlerMissing = PushLogMessage(1)
        val pushKitHandlerMissing = PushLogMessage(2)
        /**
         * Is type 3, which falls to the else branch and yields the app-open text.
         */
        val appOpened = PushLogMessage(3)
    }
}
