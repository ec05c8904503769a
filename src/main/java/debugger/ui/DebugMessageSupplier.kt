/*
 * Builds the debugger activity's log message text, picked by an integer code fixed at
 * construction. As a () -> Any, it builds the string only when it is invoked.
 */
package debugger.ui

import com.moengage.sdk.debugger.MoEDebuggerActivity

internal class DebugMessageSupplier(
    val activity: MoEDebuggerActivity,
    val messageType: Int,
) : () -> Any {
    override fun invoke(): String {
        return when (messageType) {
            0 -> {
                "${activity.tag} initStaticViewData(): "
            }
            1 -> {
                "${activity.tag} initUIElements(): "
            }
            2 -> {
                "${activity.tag} initViewModel(): "
            }
            3 -> {
                "${activity.tag} onCreate(): ${activity.intent.data}"
            }
            4 -> {
                "${activity.tag} onCreate(): SDK instance not found."
            }
            5 -> {
                "${activity.tag} onCreate(): "
            }
            else -> {
                "${activity.tag} onOptionsItemSelected(): "
            }
        }
    }
}
