/*
 * Wraps an index as a function that returns a fixed debug text. The private constructor allows
 * only the three companion constants, and any index other than 0 or 1 gives the shareText text.
 */
package sdk.core

@JvmInline
value class DebuggerMessage private constructor(private val index: Int) : () -> String {
    override fun invoke(): String = when (index) {
        0 -> "SDKDebugger_1.3.0_Utils getInstanceFromDeepLink() : Instance not found."
        1 -> "SDKDebugger_1.3.0_Utils getInstanceFromDeepLink() : Workspace id not present in extras."
        else -> "SDKDebugger_1.3.0_Utils shareText(): "
    }

    companion object {
        val notFoundMessage = DebuggerMessage(0)
        val missingWorkspaceMessage = DebuggerMessage(1)
        val shareTextMessage = DebuggerMessage(2)
    }
}
