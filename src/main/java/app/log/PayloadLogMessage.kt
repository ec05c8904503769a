/*
 * Produces a fixed log text for converting a remote log to JSON. Both branches of invoke() return
 * the same string, so kind never changes the output.
 */
package app.log

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import payload.AnalyticsPayloadHelper

// kind selects which message is produced
class PayloadLogMessage(
    @JvmField val payloadHelper: AnalyticsPayloadHelper,
    @JvmField val kind: Int
) : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return when (kind) {
            0 -> "Core__PayloadBuilder remoteLogToJson() : "
            else -> "Core__PayloadBuilder remoteLogToJson() : "
        }
    }
}
