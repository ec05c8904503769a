package extensions

import android.graphics.Typeface
import android.widget.EditText
import android.widget.TextView
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Sets the app font in a Typeface style (Typeface.BOLD gives the bold weight, anything else the
 * regular one), for the com.elmerio.widgets views.
 */
fun TextView.setTextStyle(style: Int) {
    setFontTypeface(if (style == Typeface.BOLD) FontTypeface.BOLD else FontTypeface.NORMAL)
}

fun EditText.setEditTextStyle(style: Int) {
    setTextStyle(style)
}
