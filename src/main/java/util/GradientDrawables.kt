package util

import android.graphics.drawable.GradientDrawable

/** A rectangle filled with [backgroundColor], its corners rounded by [cornerRadius] pixels. */
fun createGradientDrawable(cornerRadius: Float = 0f, backgroundColor: Int) = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    this.cornerRadius = cornerRadius
    setColor(backgroundColor)
}
