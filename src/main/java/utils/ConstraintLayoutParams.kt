package utils

import androidx.constraintlayout.widget.ConstraintLayout
import app.util.SizeMode

/**
 * Layout params for a child of a ConstraintLayout. The default width NONE (0) lets the child's
 * constraints size it; margins are in pixels.
 */
fun constraintLayoutParams(
    width: SizeMode = SizeMode.NONE,
    height: SizeMode = SizeMode.WRAP,
    horizontalMargin: Int = 0,
    verticalMargin: Int = 0
): ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width.value, height.value).apply {
    setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
}
