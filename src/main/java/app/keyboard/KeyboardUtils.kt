package app.keyboard

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Soft keyboard helpers for input views. */
object KeyboardUtils {
    /** Hides the soft keyboard shown for [view]'s window. */
    @JvmStatic
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
