/*
 * Shared helpers for colours, layout direction, screen size, opening links, click listeners and
 * JSON. The colour helpers work on packed ARGB ints: lightenColor moves each channel toward 255,
 * darkenColor scales each toward 0, withAlpha scales only the alpha, and isLightColor judges a
 * colour by its weighted brightness.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.view.View
import com.google.gson.Gson
import com.zeugmasolutions.localehelper.LocaleHelper
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal val Int.isLightColor: Boolean
    get() {
        // Transparent counts as light before any weighing. The weights add up to 1, so white
        // scores 255, while pure green scores about 212 and is not light, since only scores of 230
        // or more count.
        if (Color.TRANSPARENT == this) return true
        val rgb = intArrayOf(Color.red(this), Color.green(this), Color.blue(this))
        val brightness = sqrt(rgb[0].toDouble().pow(2.0) * .241 + rgb[1].toDouble().pow(2.0) * .691 + rgb[2].toDouble().pow(2.0) * .068)
        return brightness.toInt() >= 230
    }

internal fun isRtlLanguage(): Boolean = LocaleHelper.isRTL(Locale.getDefault())

internal fun Context.isTablet(): Boolean {
    return (resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
}

/**
 * Each channel moves toward 255 by factor while alpha is kept, so red 100 with factor 0.5 becomes
 * 177.
 */
internal fun Int.lightenColor(factor: Float): Int = Color.argb(
    Color.alpha(this),
    ((255 - Color.red(this)) * factor + Color.red(this)).toInt().coerceIn(0, 255),
    ((255 - Color.green(this)) * factor + Color.green(this)).toInt().coerceIn(0, 255),
    ((255 - Color.blue(this)) * factor + Color.blue(this)).toInt().coerceIn(0, 255)
)

internal fun Context.openUrl(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url)).let {
    try {
        startActivity(it)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun Int.withAlpha(factor: Float): Int = Color.argb(
    (Color.alpha(this) * factor).roundToInt(),
    Color.red(this),
    Color.green(this),
    Color.blue(this)
)

internal fun View.setOnClick(l: (View) -> Unit) {
    setOnClickListener { v ->
        l(v)
    }
}

/**
 * Each colour channel is multiplied by factor, so 200 at 0.8 becomes 160.
 */
internal fun Int.darkenColor(factor: Float): Int {
    val red = (this shr 16 and 0xFF)
    val green = (this shr 8 and 0xFF)
    val blue = (this and 0xFF)

    val darkerRed = (red * factor).toInt().coerceIn(0, 255)
    val darkerGreen = (green * factor).toInt().coerceIn(0, 255)
    val darkerBlue = (blue * factor).toInt().coerceIn(0, 255)

    return (this and 0xFFFFFF.inv()) or // keeps the original alpha
            (darkerRed shl 16) or
            (darkerGreen shl 8) or
            darkerBlue
}

fun Any.toJson(): String {
    return Gson().toJsonTree(this).toString()
}
