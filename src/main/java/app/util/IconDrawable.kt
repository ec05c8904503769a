package app.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

/**
 * A [Drawable] that renders a single Unicode codepoint using a custom font,
 * optionally centered in the drawing bounds.
 *
 * @param context       Used to load the font from assets.
 * @param codePoint     The Unicode codepoint to render.
 * @param color         Text color in ARGB.
 * @param textSizePx    Text size in pixels.
 * @param typefaceName  Font file name inside `assets/fonts/` (without path prefix).
 * @param centered      When true, the icon is vertically centered in the drawing bounds.
 */
class IconDrawable(
    context: Context,
    private val codePoint: Int,
    color: Int,
    textSizePx: Float,
    typefaceName: String,
    private val centered: Boolean
) : Drawable() {

    /**
     * The font is loaded from assets once, at construction; a missing file fails here rather than
     * at draw time.
     */
    private val paint = Paint().apply {
        this.textSize = textSizePx
        typeface = Typeface.create(
            Typeface.createFromAsset(context.assets, "fonts/$typefaceName"),
            Typeface.NORMAL
        )
        isAntiAlias = true
        style = Paint.Style.FILL
        // Center alignment makes x the horizontal middle of the glyph, which is why both branches
        // pass a center x.
        textAlign = Paint.Align.CENTER
        this.color = color
    }

    override fun draw(canvas: Canvas) {
        val text = String(Character.toChars(codePoint))
        if (centered) {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            val x = getBounds().centerX().toFloat()
            // Subtracting the glyph's exact vertical center moves the baseline so the glyph
            // itself, not its baseline, sits on the bounds' center.
            val y = getBounds().centerY() - bounds.exactCenterY()
            canvas.drawText(text, x, y, paint)
        } else {
            val x = getBounds().width() / 2f
            // Without centering, the baseline is placed at height / 1.2; for 60px bounds that puts
            // it at y = 50.
            val y = getBounds().height() / 1.2f
            canvas.drawText(text, x, y, paint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    /**
     * The filter is dropped, so tinting this drawable has no effect; change color through the
     * constructor.
     */
    override fun setColorFilter(colorFilter: ColorFilter?) {
        // Color filters are ignored.
    }

    /**
     * Always reported as translucent, because the glyph covers only part of the bounds.
     */
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
