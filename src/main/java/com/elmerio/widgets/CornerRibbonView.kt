/*
 * Draws a filled band with a centred text label across a square view, rotated 45 degrees one way
 * or the other. onMeasure derives the leg length from the ribbon width, padding, gap and text size
 * and sizes the square from it, and onDraw builds the band from that same leg length. The nested
 * label keeps the text, its paint and its measured half-height, and configure changes them and
 * asks for a new layout and draw.
 */
package com.elmerio.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import app.util.getBrandColor
import app.util.dpToPxFloat
import app.util.getPrimaryColor

class CornerRibbonView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var legLength = 0
    private val diagonalFactor = Math.sqrt(2.0).toFloat()
    private var ribbonWidth = dpToPxFloat(45f)
    private val padding = dpToPxFloat(4f)
    private val gap = dpToPxFloat(8f)
    /**
     * True when configure gets upright = false; it selects a -45 rather than a 45 degree rotation
     * in onDraw.
     */
    private var flipped = false
    private val label: RibbonLabel
    private val paint: Paint

    init {
        val ribbonLabel = RibbonLabel()
        ribbonLabel.textSize = dpToPxFloat(10f)
        ribbonLabel.applyStyle(context)
        ribbonLabel.measure()

        this.label = ribbonLabel

        paint = Paint().apply {
            style = Paint.Style.FILL
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
            isAntiAlias = true
            color = getPrimaryColor()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example with the initial 10dp text at a density of 1: 45 + 4 + 8 + 10 = 67 px leg, so
        // the square side is (67 × 1.414).toInt() = 94.
        legLength = (ribbonWidth + padding + gap + label.textSize).toInt()
        // the square side is the leg length scaled by √2 for the 45 degree rotation
        val targetLength = (legLength * diagonalFactor).toInt()
        setMeasuredDimension(targetLength, targetLength)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Moves the origin to (legLength/√2, legLength/√2), e.g. 67 / 1.414 ≈ 47.4, and the band
        // is drawn around that point in the rotated frame.
        val d = legLength / diagonalFactor
        canvas.save()
        canvas.translate(d, d)
        if (flipped)
            canvas.rotate(-45F)
        else
            canvas.rotate(45F)

        val p = Path()
        p.moveTo(-legLength.toFloat(), 0f)
        p.lineTo(legLength.toFloat(), 0f)
        // Negative because the band rises above the baseline; with the numbers above it is -(4 + 8
        // + 10) = -22.
        val height = -(padding + gap + label.textSize).toInt()
        // Both upper corners shift left by the band height: the bottom edge runs -67..67 at y 0
        // and the top edge -89..45 at y -22.
        p.lineTo(legLength.toFloat() + height, height.toFloat())
        p.lineTo(-legLength + height.toFloat(), height.toFloat())
        p.close()
        canvas.drawPath(p, paint)

        // x 0 works because the paint centres text; adding the measured half-height centres the
        // glyphs on y = -(textSize/2 + gap), e.g. -13 for 10 px text and an 8 px gap.
        canvas.drawText(label.text!!, 0F, -(label.textSize/2 + gap) + label.textHalfHeight, label.textPaint)

        canvas.restore()
    }

    /**
     * Updates fields and restyles the label, then asks for a new measure and draw so the new size
     * and text show at once.
     */
    fun configure(text: String?, upright: Boolean, textSize: Float = dpToPxFloat(12f), ribbonWidth: Float = dpToPxFloat(45f)) {
        this.ribbonWidth = ribbonWidth
        this.flipped = !upright

        label.text = text
        label.textSize = textSize
        label.applyStyle(this.context)
        label.measure()
        requestLayout()
        invalidate()
    }

    private class RibbonLabel {
        var text: String? = null
        var textSize = 0F
        var textHalfHeight = 0F
        val textPaint = TextPaint(TextPaint.ANTI_ALIAS_FLAG)

        fun applyStyle(context: Context) {
            textPaint.apply {
                setTextAlign(Paint.Align.CENTER)
                setTextSize(this@RibbonLabel.textSize)
                setColor(getBrandColor())

                val fileName = "DINNextLTArabic-Regular.ttf"

                typeface = Typeface.create(Typeface.createFromAsset(context.assets, "fonts/" + fileName), 0)
            }
            // Size, colour and typeface all change the glyph bounds, so the half-height is
            // measured again after they are set.
            measure()
        }

        fun measure() {
            if (text == null) {
                text = ""
            }
            // measure text height
            val textRect = Rect()
            textPaint.getTextBounds(text!!, 0, text!!.length, textRect)
            textHalfHeight = textRect.height() / 2F
        }
    }
}
