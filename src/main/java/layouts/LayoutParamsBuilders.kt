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

/** Plain params, no margins. */
fun nullLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
    ViewGroup.LayoutParams(sizeOf(width), sizeOf(height))

fun createLayoutParams(width: Int, height: Int): ViewGroup.MarginLayoutParams =
    ViewGroup.MarginLayoutParams(sizeOf(width), sizeOf(height))

/** Linear layout params that take a weight of 1 of the free space. */
fun createWeightLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams =
    LinearLayout.LayoutParams(sizeOf(width), sizeOf(height), 1f)
