package utils

import android.content.Context
import android.graphics.drawable.Drawable
import app.util.IconDrawable

/**
 * The store's icon (a code point of its icon font) drawn in [color] (ARGB) at [dpSize] pixels,
 * centred, e.g. a tab's icon in the bottom navigation.
 */
fun getIconFont(context: Context, iconCode: Int, color: Long, dpSize: Float): Drawable =
    IconDrawable(context, iconCode, color.toInt(), dpSize, "sallaicons.ttf", true).apply {
        setBounds(0, 0, dpSize.toInt(), dpSize.toInt())
    }
