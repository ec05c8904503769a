/*
 * Draws a diagonal ribbon band with an offer title across a corner of a square view. setOfferTitle
 * sets the length, direction, compact flag and text, then requests layout. onMeasure derives
 * ribbonSize from length, both paddings and text size, and makes the view ribbonSize·√2 on each
 * side. onDraw moves the origin to the view's center, rotates by ±45 or ±135 degrees from reversed
 * and the badge placement in AppStyleConfig, and draws a slanted band and the text. ribbonSize
 * stays 0 until the first measure.
 */
package com.elmerio.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.elmerio.models.appArchitecture.ComponentsStyle
import app.util.AppStyleConfig
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import kotlin.math.sqrt
import app.views.listeners.TextPaintHelper

class CornerRibbonView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var reversed = false
    var compact = false
    private var ribbonSize: Int = 0
    private val SQRT_2 = sqrt(2.0).toFloat()

    // size
    private var ribbonLength = 45f.applyDimensionUnit(DimensionUnit.DP)
    private val padding = 4f.applyDimensionUnit(DimensionUnit.DP)
    private val innerPadding = 8f.applyDimensionUnit(DimensionUnit.DP)

    // text
    private val ribbonText = TextPaintHelper(0).apply {
        // A 10dp starting size; setOfferTitle replaces it with 11dp.
        textSize = 10f.applyDimensionUnit(DimensionUnit.DP)
        applyPaintStyle(context)
        measureText()
    }

    private val backgroundPaint = Paint().apply {
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        isAntiAlias = true
        // The badge color is read once at construction, so later style changes do not reach an
        // existing view.
        color = AppStyleConfig.badgeBackgroundColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The side is ribbonSize·√2, so half of it equals ribbonSize/√2 and the translate lands on
        // the center; ribbonSize 100 gives a side of 141 and an offset of about 70.7.
        val offset = ribbonSize / SQRT_2
        val isTopPlacement = AppStyleConfig.productCellStyle.badgePlacement == ComponentsStyle.BadgePlacement.Top
        canvas.apply {
            save()
            translate(offset, offset)
            // Reversed picks 45 (top) or 135 (bottom); otherwise -45 (top) or -135 (bottom).
            if (reversed) {
                if (isTopPlacement) {
                    rotate(45f)
                } else rotate(135f)
            } else {
                if (isTopPlacement) {
                    rotate(-45f)
                } else rotate(-135f)
            }

            // Both top corners shift by the same negative amount in x and y, making a
            // parallelogram; ribbonSize 100 with a band height of 30 gives (-100,0), (100,0),
            // (70,-30), (-130,-30).
            val path = Path().apply {
                moveTo(-ribbonSize.toFloat(), 0f)
                lineTo(ribbonSize.toFloat(), 0f)
                // The band height is truncated to an Int before negation.
                val lastLineSize = ((padding + innerPadding + ribbonText.textSize).toInt()) * -1
                lineTo(ribbonSize.toFloat() + lastLineSize, lastLineSize.toFloat())
                lineTo(-ribbonSize.toFloat() + lastLineSize, lastLineSize.toFloat())
                close()
            }

            drawPath(path, backgroundPaint)

            // Top placement lifts the baseline by textSize/2 plus innerPadding; bottom lowers it
            // by textSize/5 plus innerPadding before the near half turn below.
            val modifiedPadding: Int = if (isTopPlacement) -1 else 1
            var modifiedTextSize: Float = if (isTopPlacement) 2f else 5f
            // Bottom placement flips the text so it is not drawn upside down
            if (!isTopPlacement) {
                if (reversed) {
                    rotate(179f)
                } else {
                    rotate(-179f)
                }
            }
            // The !! requires the text to be set, which setOfferTitle does, before the view is
            // drawn.
            drawText(ribbonText.text!!, 0f, (ribbonText.textSize / modifiedTextSize + innerPadding) * modifiedPadding + ribbonText.textHalfHeight, ribbonText.paint as Paint)

            // Pairs with save() so the translate and rotations do not carry into later drawing on
            // this canvas.
            restore()
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The incoming specs are ignored. At density 1 with 45, 4, 8 and 11 pixels, the sum is 68;
        // ×1.05 gives 71 and a side of 100, while compact gives 64 and a side of 90.
        ribbonSize = ((ribbonLength + padding + innerPadding + ribbonText.textSize) * if (compact) 0.95f else 1.05f).toInt()

        val dimension = (ribbonSize * SQRT_2).toInt()
        setMeasuredDimension(
            dimension,
            dimension
        )
    }

    /**
     * The instance method only forwards to the companion version.
     */
    fun setOfferTitle(offerTitle: String, reversed: Boolean, compact: Boolean = false) = Companion.setOfferTitle(this, offerTitle, reversed, compact)

    companion object {
        fun setOfferTitle(ribbon: CornerRibbonView, offerTitle: String, reversed: Boolean, compact: Boolean = false) {
            val textSize = 11f.applyDimensionUnit(DimensionUnit.DP)
            val size = 45f.applyDimensionUnit(DimensionUnit.DP)
            ribbon.apply {
                // The length is reset to 45dp on every call.
                ribbonLength = size
                this.reversed = reversed
                this.compact = compact
            }

            val maxTitleLength = 16

            // Titles up to 16 characters stay whole; a 20-character title becomes its first 16
            // plus "...", 19 characters in total.
            val displayTitle = if (offerTitle.length > maxTitleLength) {
                offerTitle.substring(0, maxTitleLength) + "..."
            } else {
                offerTitle
            }

            ribbon.ribbonText.apply {
                text = displayTitle
                this.textSize = textSize
                applyPaintStyle(ribbon.context)
                // The text is measured again because its size just changed.
                measureText()
            }
            // requestLayout is needed because the measured size depends on textSize; invalidate
            // then redraws the band and text.
            ribbon.requestLayout()
            ribbon.invalidate()
        }
    }
}
