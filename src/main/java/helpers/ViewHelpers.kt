package helpers

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import app.util.UiFactory

/** The colour resource colorRes resolved against view's context. */
fun colorOf(view: View, colorRes: Int): Int = ContextCompat.getColor(view.context, colorRes)

/**
 * A rounded rectangle with the given stroke, corner radius and fill; defaults is the callers'
 * default-argument mask and changes nothing here.
 */
@Suppress("UNUSED_PARAMETER")
fun roundedDrawable(strokeWidth: Int, strokeColor: Int, radius: Float, fillColor: Int, defaults: Int): GradientDrawable =
    UiFactory.createRoundedDrawable(strokeWidth, strokeColor, radius, fillColor)

private var lastDebouncedClick: Long = 0

/**
 * Click listener that drops clicks within 800 ms of the last accepted one, on any view.
 */
fun View.onDebouncedClick(action: (View) -> Unit) {
    setOnClickListener { view ->
        val clickTime = System.currentTimeMillis()
        if (clickTime >= lastDebouncedClick + 800) {
            lastDebouncedClick = clickTime
            action(view)
        }
    }
}
