package extensions

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.getThemeColor

/**
 * The colour resource id resolved against the view's or the fragment's context.
 */
fun View.getColorCompat(id: Int): Int = getThemeColor(id)

fun Fragment.getColorCompat(id: Int): Int = ContextCompat.getColor(requireContext(), id)
