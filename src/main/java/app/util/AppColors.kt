package app.util

import android.graphics.Color

/**
 * The store's theme colours by role, read from [AppStyleConfig] once the app data has loaded:
 * [primary] fills, [brandColor] is text and actions shown on it.
 */
object AppColors {
    val primary: Int
        get() = getPrimaryColor()

    /** Readable on [primary]: the darkened accent on a light theme colour, white on a dark one. */
    val brandColor: Int
        get() = if (AppStyleConfig.lightTheme) AppStyleConfig.accentDarkColor else Color.WHITE

    val actionButtonColor: Int
        get() = getPrimaryColor()
}
