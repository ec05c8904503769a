package utils

import android.graphics.drawable.GradientDrawable
import app.util.UiFactory

/** A rounded rectangle filled with [backgroundColor], framed [borderWidth] pixels wide in [borderColor]. */
fun background(
    borderColor: Int = 0,
    borderWidth: Int = 0,
    cornerRadius: Float = 0f,
    backgroundColor: Int = 0,
): GradientDrawable = UiFactory.createRoundedDrawable(borderWidth, borderColor, cornerRadius, backgroundColor)
