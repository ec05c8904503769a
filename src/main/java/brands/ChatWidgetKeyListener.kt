/*
 * Logs each key event the widget's view receives. A down press of the back key dismisses the
 * widget's container with its payload and reports the key as handled. The dismiss goes through the
 * activity that ActivityTracker returns. Any throwable is caught and logged.
 */
package brands

import android.view.KeyEvent
import android.view.View
import app.actions.DismissAction
import app.factory.InAppLambda
import inapp.tracking.ActivityTracker
import inapp.types.ActionType
import inapp.widget.ChatWidget
import inapp.widget.ChatWidgetLambda
import io.sentry.internal.debugmeta.c_2

class ChatWidgetKeyListener(
    private val widget: ChatWidget
) : View.OnKeyListener {

    override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // This stays false unless the back branch reaches its end, so a throw before that returns
        // false.
        var handled = false
        val instance = widget.instance
        // A null event makes the !! below throw, and the catch turns that into a logged, unhandled
        // key.
        try {
            instance.logger.log(message = InAppLambda(widget, keyCode, event, 5))
            // Back key press dismisses the widget
            if (event!!.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                instance.logger.log(message = ChatWidgetLambda(widget, 6))
                val container = widget.container
                // Without a container nothing is dismissed, yet the back press is still reported
                // as handled.
                if (container != null) {
                    val activity = ActivityTracker.getActivity()
                    c_2(activity, instance).J(container, DismissAction(ActionType.DISMISS), widget.payload)
                }
                // Only the down press of back is consumed; its up press and every other key return
                // false.
                handled = true
            }
        } catch (t: Throwable) {
            instance.logger.log(1, t, message = ChatWidgetLambda(widget, 7))
        }
        return handled
    }
}
