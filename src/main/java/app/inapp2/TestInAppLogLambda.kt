/*
 * Returns one of four fixed log messages giving why a test in-app could not be displayed.
 * messageType 0 to 2 each pick a specific cause, and any other value reports the missing listener.
 */
package app.inapp2

import app.testinapp.ExecutionContext

class TestInAppLogLambda(
    val executionContext: ExecutionContext,
    val messageType: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.messageType) {
            0 -> return "InApp_8.7.1_ShowTestInApp displayTestInAppIfPossible() : Cannot show in-app. View creation failed."
            1 -> return "InApp_8.7.1_ShowTestInApp displayTestInAppIfPossible() : Cannot show in-app in the current orientation."
            2 -> return "InApp_8.7.1_ShowTestInApp displayTestInAppIfPossible() : activity is null."
            else -> return "InApp_8.7.1_ShowTestInApp displayTestInAppIfPossible() : selfHandledListener is null"
        }
    }
}
