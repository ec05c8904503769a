/*
 * Supplies fixed log texts for test in-app handling. invoke() returns one of six constant strings
 * chosen by kind, and the companion holds shared instances for kinds 0 to 3.
 */
package app.inapp3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * messages for test in-app related handling..
 */
class TestInAppLogMessage(arity: Int, @JvmField val kind: Int) : Lambda<String>(arity), Function0<String> {

    /**
     * Always passes arity 0 to the primary constructor, which matches the no-argument invoke().
     */
    constructor(helper: TestInAppHelper, kind: Int) : this(0, kind)

    override fun invoke(): String {
        // Kind 4 has no shared instance. Any kind above 4 or below 0 yields the bare
        // syncAndTerminateSession text.
        return when (kind) {
            0 -> "InApp_8.7.1_TestInAppEventHelper trackActivityLaunchEvent(): Meta sync is pending, Updating Test InAppCache"
            1 -> "InApp_8.7.1_TestInAppEventHelper trackActivityLaunchEvent(): Activity Launched"
            2 -> "InApp_8.7.1_TestInAppEventHelper trackShowInAppCalledEvent(): "
            // Unlike the other texts, this one carries no module prefix.
            3 -> "createAndSaveBatches() : Test InApp Meta is Null"
            4 -> "InApp_8.7.1_TestInAppHelper syncAndTerminateSession(): Sync And Terminate TestInApp Session"
            else -> "InApp_8.7.1_TestInAppHelper syncAndTerminateSession(): "
        }
    }

    companion object {
        @JvmField
        val META_SYNC_PENDING = TestInAppLogMessage(0, 0)

        @JvmField
        val ACTIVITY_LAUNCHED = TestInAppLogMessage(0, 1)

        @JvmField
        val SHOW_IN_APP_CALLED = TestInAppLogMessage(0, 2)

        @JvmField
        val META_IS_NULL = TestInAppLogMessage(0, 3)
    }
}
