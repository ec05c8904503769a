/*
 * Image view that clips its drawing to a rounded rectangle of its own size, using radius withRound
 * in pixels on all corners or only on the top two.
 */
package com.elmerio.view.roundRectCornerImageView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

open class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?

) : ImageView(context, attrs) {

    var withRound = 0f
    var fullRound = false

    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // without full rounding only the top corners are rounded
        val radii = if (fullRound) FloatArray(8) { withRound }
        else floatArrayOf(withRound, withRound, withRound, withRound, 0f, 0f, 0f, 0f)

        path.reset()
        // Radii come in x/y pairs per corner, starting top left and going clockwise, so the first
        // four values cover the two top corners.
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radii, Path.Direction.CW)
        // Clipping before super.onDraw keeps the image inside the rounded shape.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
