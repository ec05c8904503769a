/*
 * Draws a square "special offer" corner ribbon whose text comes from a translation lookup on
 * languageWords. onMeasure sizes the square from the label's text size and stores labelSize.
 * onDraw uses labelSize to move to the centre, rotate by 45 degrees (the other way for Arabic) and
 * fill a trapezoid band with the label centred in it. The nested TextLabel holds the text, its
 * paint and the offset used to centre it vertically.
 */
package com.elmerio.controller.fragments.sub.productDetails.views.offerComponenets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import app.util.dpToPx
import helpers.StringUtils
import com.elmerio.model.LanguageWords
import views.BaseView
import java.util.Locale
import kotlin.math.sqrt

class OfferCornerLabelView(context: Context, attrs: AttributeSet?) : BaseView(context, attrs) {

    lateinit var languageWords: LanguageWords
    /**
     * The label's text, size, paint and baseline are all set here, on the label's first use when
     * the view is first measured or drawn, and nothing changes them afterwards.
     */
    private val label by lazy { TextLabel().apply {
        // languageWords is lateinit; the label is built lazily, after construction, so it has to
        // be assigned before the view is first measured.
        text = StringUtils.translate("special_offer",languageWords.pages.products)
        textSize = dpToPx(10f)
        textPaint.run {
            textAlign = Paint.Align.CENTER
            // Copies the label's size into the paint, so textSize has to be assigned before this
            // block runs.
            textSize = this@apply.textSize
            color = this@apply.textColor
            typeface = Typeface.create(Typeface.createFromAsset(context.assets,"fonts/DINNextLTArabic-Regular.ttf"), Typeface.NORMAL)
        }
        measure()
        measure()
    } }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        color = -1876643
    }

    /**
     * Extra length beyond the band height; together with gap, padding and text size it makes
     * labelSize, e.g. 22 + 4 + 8 + 10 = 44 dp.
     */
    private val baseSize = dpToPx(22f)
    private val gap = dpToPx(4f)
    private val padding = dpToPx(8f)
    /**
     * Set in onMeasure and read by onDraw; it stays 0 until the view has been measured.
     */
    private var labelSize = 0
    private val sqrtTwo = sqrt(2.0).toFloat()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The view side is labelSize·√2, so labelSize/√2 is half a side and this moves the origin
        // to the view's centre.
        val half = labelSize / sqrtTwo
        canvas.save()
        canvas.translate(half, half)

        // Positive angles turn clockwise on screen, so the band lies toward the top-right corner,
        // or toward the top-left when the language is Arabic.
        if(Locale.getDefault().language == "ar")
            canvas.rotate(-45f)
        else
            canvas.rotate(45f)

        var path = Path()
        // The base is 2·labelSize long, exactly the view's diagonal (labelSize·√2·√2), so it runs
        // from corner to corner.
        path.moveTo(-labelSize.toFloat(), 0f)
        path.lineTo(labelSize.toFloat(), 0f)
        // The band height is negative, so the band grows upward from the diagonal. Stepping in by
        // h at each end gives 45-degree ends, which line up with the view's edges after the
        // rotation.
        val h = -(padding + gap + label.textSize).toInt()
        path.lineTo(labelSize.toFloat() + h, h.toFloat())
        path.lineTo(-labelSize.toFloat() - h, h.toFloat())
        path.close()
        canvas.drawPath(path,backgroundPaint)
        label.also {
            // Centres the text padding + textSize/2 above the diagonal, leaving padding below it
            // and gap above. Adding baseline moves the drawing baseline down so the glyphs, not
            // their baseline, sit on that line.
            canvas.drawText(it.text!!, 0f, -(padding + it.textSize / 2) + it.baseline, it.textPaint)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        labelSize = (baseSize + gap + padding + label.textSize).toInt()
        val size = (labelSize * sqrtTwo).toInt()
        setMeasuredDimension(size, size)
    }

    class TextLabel {
        var text: String? = null
        var textColor = Color.WHITE
        var textSize = 0f

        var baseline = 0f

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

        // Calculate baseline for vertical centering
        fun measure() {
            if (text == null) text = ""
            val bounds = Rect()
            text!!.let {
                textPaint.getTextBounds(it, 0, it.length, bounds)
            }
            // Half of the measured glyph height; onDraw adds it to the target centre y to get the
            // baseline to draw at.
            baseline = bounds.height() / 2f

        }
    }
}
