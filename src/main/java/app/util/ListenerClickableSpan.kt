package app.util

import android.text.style.ClickableSpan
import android.view.View

/**
 * A [ClickableSpan] that forwards click events to a provided [View.OnClickListener].
 */
class ListenerClickableSpan(
    private val listener: View.OnClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        listener.onClick(widget)
    }
}
