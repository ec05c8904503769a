package app.cart.viewholders

import android.graphics.drawable.GradientDrawable
import app.util.UiFactory

/** A rounded rectangle as the cart's rows name its parts: corner radius, fill, stroke thickness and colour. */
fun UiFactory.createRoundedDrawable(
    cornerRadius: Float = 0f,
    backgroundColor: Int = 0,
    strokeThickness: Int = 0,
    strokeColor: Int = 0xFFFFFFFF.toInt(),
): GradientDrawable = createRoundedDrawable(strokeWidth = strokeThickness, strokeColor = strokeColor, radius = cornerRadius, fillColor = backgroundColor)

/** The same rounded rectangle under the card rows' names for its parts. */
fun UiFactory.createRoundedDrawable(
    strokeWidth: Int = 0,
    cornerRadii: Float = 0f,
    backgroundColorRes: Int = 0,
    strokeColor: Int = 0xFFFFFFFF.toInt(),
): GradientDrawable = createRoundedDrawable(strokeWidth = strokeWidth, strokeColor = strokeColor, radius = cornerRadii, fillColor = backgroundColorRes)
