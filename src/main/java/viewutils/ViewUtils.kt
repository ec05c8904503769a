/*
 * Helpers that take a view: lengths convert from dp to pixels through applyDimensionUnit, and
 * colours resolve against the view's context.
 */
package viewutils

import android.view.View
import androidx.core.content.ContextCompat
import app.util.applyDimensionUnit
import app.util.DimensionUnit

/** View helpers of the older views (com.elmerio.view.*). */
object ViewUtils {
    /**
     * toInt truncates the converted length, so 2.7 pixels becomes 2; dpToPxFloat keeps the
     * fraction.
     */
    fun dpToPx(view: View, dp: Float): Int = applyDimensionUnit(dp, DimensionUnit.DP).toInt()

    fun dpToPxFloat(view: View, dp: Float): Float = applyDimensionUnit(dp, DimensionUnit.DP)

    fun getColor(colorRes: Int, view: View): Int = ContextCompat.getColor(view.context, colorRes)

    /** Sets one of View.VISIBLE, INVISIBLE or GONE. */
    fun visible(view: View, visibility: Int) {
        view.visibility = visibility
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
