package app.home.widgets

import androidx.constraintlayout.widget.ConstraintLayout
import app.util.SizeMode

// The home cells' layout sizes as their code gives them (widgets, sections and adapter): a pixel size or a size mode per side.

/** The screen's width, of app.util's (height, width) pair. */
internal val Pair<Int, Int>.width get() = second

/** The screen's height, of app.util's (height, width) pair. */
internal val Pair<Int, Int>.height get() = first

/** Pixel sizes, or a size mode ([widthSize], [heightSize]) for a side that fills or wraps. */
internal fun toSizeSpecWithDefaults(
    width: Int = SizeMode.WRAP.value,
    height: Int = SizeMode.WRAP.value,
    widthSize: SizeMode = SizeMode.NONE,
    heightSize: SizeMode = SizeMode.NONE
) = ConstraintLayout.LayoutParams(
    if (widthSize != SizeMode.NONE) widthSize.value else width,
    if (heightSize != SizeMode.NONE) heightSize.value else height
)

internal fun toSizeSpecWithDefaults(width: SizeMode, height: Int) = ConstraintLayout.LayoutParams(width.value, height)
