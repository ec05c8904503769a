/*
 * Keeps a text string, a size and a paint, and works out half the height of the text's bounds. The
 * kind fixed at construction picks the colour used by applyPaintStyle. Set text and textSize
 * before calling applyPaintStyle, which configures the paint and then measures, so textHalfHeight
 * reflects the final size and typeface.
 */
package app.views.listeners

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import app.util.AppStyleConfig
import app.util.UiFactory
import app.util.parseColorOrWhite

class TextPaintHelper {
    private val kind: Int
    var text: String? = null
    var textSize: Float = 0f
    var textHalfHeight: Float = 0f
    /**
     * Typed as Any? and cast to TextPaint at each use; with kind 3 it stays null, so it must be
     * assigned before measuring or styling.
     */
    var paint: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            1 -> paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            2 -> paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            3 -> {}
            else -> paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        }
    }

    fun measureText() {
        when (kind) {
            0 -> {
                // A null text is replaced by "", which gives empty bounds and a half height of 0.
                if (text == null) text = ""
                val bounds = Rect()
                (paint as TextPaint).getTextBounds(text, 0, text!!.length, bounds)
                // For example, bounds 21 pixels tall give 10.5.
                textHalfHeight = bounds.height() / 2f
                return
            }
            1 -> {
                if (text == null) text = ""
                val bounds = Rect()
                (paint as TextPaint).getTextBounds(text, 0, text!!.length, bounds)
                textHalfHeight = bounds.height() / 2f
                return
            }
            else -> {
                if (text == null) text = ""
                val bounds = Rect()
                (paint as TextPaint).getTextBounds(text, 0, text!!.length, bounds)
                textHalfHeight = bounds.height() / 2f
                return
            }
        }
    }

    /**
     * Reads the textSize field, so that field must be set first; measureText runs last because the
     * bounds depend on size and typeface.
     */
    fun applyPaintStyle(context: Context) {
        when (kind) {
            0 -> {
                val paint = paint as TextPaint
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = textSize
                // Kind 0 takes its colour from the shared style config; every other kind uses a
                // fixed colour string.
                paint.color = AppStyleConfig.badgeTextColor
                paint.setTypeface(UiFactory.loadTypeface(context))
                measureText()
                return
            }
            else -> {
                val paint = paint as TextPaint
                paint.textAlign = Paint.Align.CENTER
                paint.textSize = textSize
                paint.color = "#F55157".parseColorOrWhite()
                paint.setTypeface(UiFactory.loadTypeface(context))
                measureText()
                return
            }
        }
    }
}
