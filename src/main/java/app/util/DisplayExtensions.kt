package app.util

import android.view.View

/**
 * Call forms of the unit helpers in ViewExtensionsKt that the screens use: a plain function of the
 * dp value, a View receiver, or the Float receiver with the unit as argument.
 */
fun dpToPx(dp: Float): Int = dp.dpToPx()

fun View.dpToPx(dp: Float): Int = dp.dpToPx()

fun dpToPxFloat(dp: Float): Float = applyDimensionUnit(dp, DimensionUnit.DP)

fun Float.applyDimensionUnit(unit: DimensionUnit): Float = applyDimensionUnit(this, unit)

fun getThemeColor(view: View, id: Int): Int = view.getThemeColor(id)

/**
 * setMargins with start and end naming; only the margins passed are changed.
 */
fun View.setMarginsWithDefaults(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
    setMargins(start, top, end, bottom)
