package layouts

import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Size codes of the builders below: 1 fills the parent, 2 wraps the content, any other value is a
 * size in pixels.
 */
private fun sizeOf(code: Int): Int = when (code) {
    1 -> ViewGroup.LayoutParams.MATCH_PARENT
    2 -> ViewGroup.LayoutParams.WRAP_CONTENT
    else -> code
}

fun buildLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
    ViewGroup.LayoutParams(sizeOf(width), sizeOf(height))

/** Linear layout params with the same [margin] on every side. */
fun buildLinearLayoutParams(width: Int = 2, height: Int = 2, margin: Int = 0, weight: Float = 0f): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(sizeOf(width), sizeOf(height), weight).apply {
        setMargins(margin, margin, margin, margin)
    }
