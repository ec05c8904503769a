package app.views.listeners

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import gestures.GestureTarget
import kotlin.math.abs

/**
 * Gesture listener with two modes selected by [kind]:
 *  - kind=0: an upward swipe on a [TouchDismissListener] view dismisses its toast
 *  - kind=1: a long press is forwarded to the [GestureTarget]'s long-click listener
 */
class SwipeGestureListener(
    private val listener: View.OnTouchListener,
    private val kind: Int,
) : GestureDetector.SimpleOnGestureListener() {
    /**
     * Returning true from onDown in mode 0 is required, or GestureDetector ignores the rest of the
     * gesture and onFling never fires.
     */
    override fun onDown(e: MotionEvent): Boolean {
        when (kind) {
            0 -> return true
            else -> return super.onDown(e)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        when (kind) {
            0 -> {
                // e1 is taken as non-null here; a fling reported without a down event would throw.
                val deltaX = e2.x - e1!!.x
                val deltaY = e2.y - e1.y

                // User swiped mainly Up → close
                if (abs(deltaY) > abs(deltaX) && abs(deltaY) > 100 && deltaY < 0) {
                    @Suppress("UNCHECKED_CAST")
                    ((listener as TouchDismissListener).owner as (Boolean) -> Unit).invoke(true)
                    // Returns false even after dismissing, so the fling is never marked consumed.
                    return false
                }
                return false
            }
            else -> {
                // Mode 1 reacts only to long presses, so flings are never consumed.
                return false
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (kind) {
            1 -> {
                // In mode 1 the listener passed in must be a GestureTarget, or this cast throws.
                val target = listener as GestureTarget
                target.onLongClickListener?.onLongClick(target.view)
            }
            else -> super.onLongPress(e)
        }
    }
}
