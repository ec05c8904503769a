/*
 * Immutable record of a debugger session's status, identifiers and time range; data class equality
 * compares all ten fields.
 */
package debugger

data class DebuggerInfo(
    val subject: String,
    val debuggerStatus: DebuggerStatus,
    val logLevel: String,
    val startTime: String,
    val endTime: String,
    val workspaceId: String,
    val environment: String,
    val deviceId: String,
    val uniqueId: String,
    val timeZone: String
)
