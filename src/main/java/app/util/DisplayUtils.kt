/*
 * Collects app.util's display helpers in one stateless object whose @JvmStatic methods each
 * forward to a top-level function or extension in the same package, so Java code can call them as
 * static methods; each result is whatever the forwarded function returns.
 */
package app.util

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The display helpers of ViewExtensionsKt, called with the view as first argument.
 */
object DisplayUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Int = dp.dpToPx()

    /**
     * The app.util qualifier makes this call the top-level function; without it, the call would
     * resolve to this same-named method and recurse.
     */
    @JvmStatic
    fun applyDimensionUnit(value: Float, unit: DimensionUnit): Float = app.util.applyDimensionUnit(value, unit)

    /**
     * toInt truncates toward zero, so a value that converts to 2.9 pixels gives 2.
     */
    @JvmStatic
    fun toPixels(value: Float, unit: DimensionUnit): Int = app.util.applyDimensionUnit(value, unit).toInt()

    /**
     * The qualifier is needed for the same reason as in applyDimensionUnit, since this method
     * shares the function's name.
     */
    @JvmStatic
    fun getPrimaryColor(): Int = app.util.getPrimaryColor()

    /**
     * Returns the same value as getPrimaryColor, because both forward to one function.
     */
    @JvmStatic
    fun primaryColor(): Int = app.util.getPrimaryColor()

    @JvmStatic
    fun getThemeColor(view: View, id: Int): Int = view.getThemeColor(id)

    @JvmStatic
    fun scaleByDensity(view: View, x: Float): Float = view.scaleByDensity(x)

    @JvmStatic
    fun setupLinearList(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>): LinearLayoutManager =
        recyclerView.setupLinearList(adapter)

    /**
     * Omitted arguments pass through unchanged as SizeMode.NONE, zero pixels and zero weight.
     */
    @JvmStatic
    fun createLinearLayoutParams(
        width: SizeMode = SizeMode.NONE,
        height: SizeMode = SizeMode.NONE,
        wPx: Int = 0,
        hPx: Int = 0,
        weight: Float = 0f
    ): LinearLayout.LayoutParams = app.util.createLinearLayoutParams(width, height, wPx, hPx, weight)
}
