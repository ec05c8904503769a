package app.views.listeners

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan
import typefaces.applyTypeface

/**
 * TypefaceSpan that applies a given [Typeface] instance to the TextPaint
 * for both drawing and measuring.
 */
class CustomTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        // The same typeface is applied when measuring and when drawing, so text width and
        // rendering agree.
        ds.applyTypeface(newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface(newType)
    }
}
