/*
 * Defers building a result until it is invoked: kind picks a branch, and each branch casts target
 * to the type it needs and combines it with value. Most branches return a log string, while kind 1
 * returns an animation and kind 2 returns an item from a provider.
 */
package app.inapp2

import android.view.KeyEvent
import app.animation.FloatRangeAnimation
import app.campaigns.CampaignState
import app.holders.ResourceHolder
import app.providers.ItemProvider
import app.widgets.WidgetFactory
import com.moengage.sdk.debugger.internal.viewmodel.DebuggerViewModel

// Produces a log message or a value; [kind] selects which one.
class InAppLogLambda(
    val value: Int,
    val kind: Int,
    val target: Any?,
) : Function0<Any?> {

    /**
     * Fixes kind to 1, so invoking yields an animation built from value and this function.
     */
    constructor(function: Function0<*>, value: Int) : this(value, 1, function)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // A target of the wrong type for the chosen kind fails its cast with a ClassCastException.
        when (this.kind) {
            0 -> return "InApp_8.7.1_UpdateCampaignState update() : State Updates: " + (target as CampaignState).stateUpdates + ", Count: " + value
            1 -> return FloatRangeAnimation(value, 0.0F, target as Function0<Int>)
            2 -> return ((target as ResourceHolder).itemProvider as ItemProvider).getItem(value)
            3 -> return "Core_BatchHelper getBatchData() : batch size = " + value
            4 -> return "InApp_8.7.1_ActionHandler requestNotificationPermissionAction() : requestCount:  " + value + " >= 2, redirecting user to Notification Settings page."
            5 -> {
                val keyEvent = target as KeyEvent
                return "InApp_8.7.1_ViewEngineUtils setOnKeyListener() : action: " + keyEvent.action + " keyCode: " + value
            }
            // Any kind outside 0 to 6 falls through to the widget branch below.
            6 -> return "${(target as DebuggerViewModel).g} enableDebuggerLogs(): logLevel = " + value
            else -> return " " + (target as WidgetFactory).tag + " create() : Minimum height for widget: " + value
        }
    }
}
