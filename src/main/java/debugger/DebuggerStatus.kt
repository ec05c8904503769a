package debugger

/**
 * State of the SDK debugger session for a workspace.
 */
enum class DebuggerStatus {
    ENABLED,
    FAILED,
    UNKNOWN
}
