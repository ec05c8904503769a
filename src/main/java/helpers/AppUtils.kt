package helpers

import android.widget.LinearLayout
import layouts.buildLinearLayoutParams

/** Layout params of the older input views (size codes: 1 fills the parent, 2 wraps the content). */
object AppUtils {
    fun getLinearLayoutParams(width: Int, height: Int): LinearLayout.LayoutParams = buildLinearLayoutParams(width, height)
}
