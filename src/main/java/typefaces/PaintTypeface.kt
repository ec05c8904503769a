package typefaces

import android.graphics.Paint
import android.graphics.Typeface

/**
 * Draws with [typeface]; a bold or italic style the paint had that the typeface lacks is faked.
 */
fun Paint.applyTypeface(typeface: Typeface) {
    val oldStyle = this.typeface?.style ?: 0
    val fake = oldStyle and typeface.style.inv()
    if (fake and Typeface.BOLD != 0) isFakeBoldText = true
    if (fake and Typeface.ITALIC != 0) textSkewX = -0.25f
    this.typeface = typeface
}
