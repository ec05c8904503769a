package extensions

import android.view.View

/**
 * Visibility switches the screens call on their views: true shows the view, false takes it out of
 * the layout (GONE); setGone is the reverse switch.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun View.show(visible: Boolean) = setVisible(visible)

fun View.setGone(gone: Boolean) = setVisible(!gone)
