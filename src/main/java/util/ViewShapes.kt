package util

import android.view.ViewGroup
import app.util.SizeMode
import app.util.UiFactory

/** A rounded rectangle with an optional stroke; a [backgroundColor] of 0 leaves it unfilled. */
fun createRoundedDrawable(
    strokeWidth: Int = 0,
    strokeColor: Int = 0xFFFFFFFF.toInt(),
    radius: Float = 0f,
    backgroundColor: Int = 0
) = UiFactory.createRoundedDrawable(strokeWidth, strokeColor, radius, backgroundColor)

/** Plain layout params of the given size modes. */
fun getLayoutParams(width: SizeMode, height: SizeMode) = ViewGroup.LayoutParams(width.value, height.value)
