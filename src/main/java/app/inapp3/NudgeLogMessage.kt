/*
 * Builds a log message on demand: invoke() picks one of four fixed texts by kind and appends the
 * string form of nudge, so the text is formed only when the lambda is called.
 */
package app.inapp3

import position.InAppPosition
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// kind selects which message is produced for the position
class NudgeLogMessage(
    @JvmField val nudge: InAppPosition,
    @JvmField val kind: Int
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        // Any kind other than 0, 1 or 2 falls to the gravity message; for example, kind 7 or -1
        // gives that text.
        return when (kind) {
            0 -> "InApp_8.7.1_TestInAppEventHelper trackShowNudgeEvent(): $nudge"
            1 -> "InApp_8.7.1_InAppModuleManager removeProcessingNudgePosition() : Removing from position: $nudge"
            2 -> "InApp_8.7.1_InAppModuleManager removeVisibleNudgePosition() : Removing from position: $nudge"
            else -> "InApp_8.7.1_ViewEngineUtils getLayoutGravityFromPosition(): will try to provide gravity for position: $nudge"
        }
    }
}
