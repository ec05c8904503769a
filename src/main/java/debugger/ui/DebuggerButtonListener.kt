/*
 * Handles clicks on the debugger screen's buttons. The integer given at construction picks the
 * action: 1 clears the logs, 0 enables the debugger with a pop-up, and any other value enables it
 * with a notification. Each branch calls the activity's view model and then shows a toast with
 * text from string resources.
 */
package debugger.ui

import android.view.View
import com.moengage.sdk.debugger.MoEDebuggerActivity
import com.moengage.sdk.debugger.R
import debugger.MessageDisplayType

internal class DebuggerButtonListener(
    val activity: MoEDebuggerActivity,
    val actionType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val vm = activity.viewModel
        when (actionType) {
            1 -> {
                vm.clearLogs()
                activity.message(activity.resources.getString(R.string.moe_logs_cleared), MessageDisplayType.TOAST)
            }
            0 -> {
                // Both enable paths pass the activity's current log level.
                vm.enableDebuggerWithPopUp(activity.logLevel)
                activity.message(activity.resources.getString(R.string.moe_enable_debugger_reboot_message), MessageDisplayType.TOAST)
            }
            else -> {
                vm.enableDebuggerWithNotification(activity.logLevel)
                activity.message(activity.resources.getString(R.string.moe_enable_debugger_show_notification_message), MessageDisplayType.TOAST)
            }
        }
    }
}
