package app.views.listeners

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity

/**
 * Touch listener with two modes:
 *  - kind=0: forwards raw motion events to a [GestureDetector]
 *  - kind=1: hit-tests a list of pass-through view IDs and otherwise dismisses a dialog
 */
class TouchDismissListener : View.OnTouchListener {
    private val kind: Int
    val owner: Any
    private val items: Any
    private val detector: Any
    /**
     * Mode 1: items holds view IDs that let touches through, and detector is the activity that
     * finds those views and receives the forwarded touches.
     */
    constructor(owner: Dialog, items: java.util.ArrayList<*>, detector: FragmentActivity) {
        kind = 1
        this.owner = owner
        this.items = items
        this.detector = detector
    }

    /**
     * Mode 0: the gesture detector is built here with this listener, so the swipe handler can
     * reach owner, the dismiss callback, through it.
     */
    constructor(view: View, owner: (Boolean) -> Unit) {
        kind = 0
        this.items = view
        this.detector = GestureDetector(view.context, SwipeGestureListener(this, 0))
        this.owner = owner
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (kind) {
            // In mode 0 the result of GestureDetector is returned as is, so onDown's true keeps
            // the touch stream flowing.
            0 -> return (detector as GestureDetector).onTouchEvent(event)
            else -> {
                // Raw screen coordinates are used because getGlobalVisibleRect reports bounds in
                // screen space too.
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()

                // Only the first listed view under the finger gets the touch; IDs not found in the
                // activity are skipped.
                for (viewId in items as java.util.ArrayList<*>) {
                    val view = (detector as Activity).findViewById<View>(viewId as Int) ?: continue
                    val rect = Rect()
                    view.getGlobalVisibleRect(rect)
                    // Both ends are included, so a touch on the right or bottom edge still counts
                    // as inside.
                    val inX = x in rect.left..rect.right
                    val inY = y in rect.top..rect.bottom
                    if (inX && inY) {
                        // Let the activity deliver the touch to the view under the finger
                        val copy = MotionEvent.obtain(event)
                        detector.dispatchTouchEvent(copy)
                        copy.recycle()
                        return true
                    }
                }
                (owner as Dialog).dismiss()
                return true
            }
        }
    }
}
