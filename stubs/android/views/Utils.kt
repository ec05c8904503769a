// Stand-in for MoEngage InApp's view utilities (UtilsKt); MoEngage is not on Maven Central.
package views

import models.RgbaColor

object Utils {
    fun toColorInt(color: RgbaColor): Int =
        android.graphics.Color.argb((color.alpha * 255.0f + 0.5f).toInt(), color.red, color.green, color.blue)
}
