package app.util

import android.util.TypedValue

/**
 * The unit a size is given in; complexUnit is the TypedValue unit used to convert it to pixels.
 */
enum class DimensionUnit(val complexUnit: Int) {
    PX(TypedValue.COMPLEX_UNIT_PX),
    DP(TypedValue.COMPLEX_UNIT_DIP),
}
