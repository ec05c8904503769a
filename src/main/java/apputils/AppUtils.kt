package apputils

import android.view.ViewGroup
import layouts.createLayoutParams as marginLayoutParams

/** Layout params of the older views (size codes: 1 fills the parent, 2 wraps the content). */
object AppUtils {
    fun createLayoutParams(width: Int, height: Int): ViewGroup.MarginLayoutParams = marginLayoutParams(width, height)
}
