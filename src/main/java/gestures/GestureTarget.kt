package gestures

import android.view.View

/**
 * A touch listener on [view] whose long presses go to [onLongClickListener].
 */
interface GestureTarget : View.OnTouchListener {
    val view: View
    val onLongClickListener: View.OnLongClickListener?
}
