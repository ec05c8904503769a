/*
 * onMeasure sizes a square from fixed dp measures and stores labelSize, which onDraw reads, so
 * drawing needs a measure pass first. onDraw turns the canvas about the square's centre, fills a
 * trapezoid from corner to corner and centres [text] on it.
 */
package com.elmerio.views.offerComponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import app.util.isRtlLanguage
import kotlin.math.sqrt

/**
 * A diagonal band across the top corner of an offer card, with [text] on it; it leans the other
 * way in right-to-left languages.
 */
open class OfferCornerLabelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var text: String = ""
        set(value) {
            // Each new text asks for a layout pass and a redraw, so the band shows it.
            field = value
            requestLayout()
            invalidate()
        }

    private val textSize = dp(10f)
    private val baseSize = dp(22f)
    private val gap = dp(4f)
    private val padding = dp(8f)
    private var labelSize = 0
    private val sqrtTwo = sqrt(2.0).toFloat()

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = this@OfferCornerLabelView.textSize
        color = Color.WHITE
    }

    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = -1876643
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 22 + 4 + 8 + 10 = 44 dp. At density 1 the side is 44 × root two, about 62 px, so the
        // diagonal is 88, twice labelSize.
        labelSize = (baseSize + gap + padding + textSize).toInt()
        val size = (labelSize * sqrtTwo).toInt()
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The origin moves to the middle of the diagonal, and the band is drawn along the x axis.
        val half = labelSize / sqrtTwo
        canvas.save()
        canvas.translate(half, half)
        // Canvas degrees turn clockwise on screen, so at 45 the band lies toward the top-right
        // corner and at -45 toward the top-left.
        canvas.rotate(if (isRtlLanguage()) -45f else 45f)
        val h = -(padding + gap + textSize)
        val path = Path()
        // The long edge spans -44 to 44 on y = 0, corner to corner. The short edge, 22 above it,
        // spans -22 to 22, so the slanted ends meet the square's top and side edges.
        path.moveTo(-labelSize.toFloat(), 0f)
        path.lineTo(labelSize.toFloat(), 0f)
        path.lineTo(labelSize + h, h)
        path.lineTo(-labelSize - h, h)
        path.close()
        canvas.drawPath(path, backgroundPaint)
        val bounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, bounds)
        // The baseline is chosen so the text bounds centre 13 dp (8 + 10 / 2) above the long edge.
        canvas.drawText(text, 0f, -(padding + textSize / 2) + bounds.height() / 2f, textPaint)
        canvas.restore()
    }
}
