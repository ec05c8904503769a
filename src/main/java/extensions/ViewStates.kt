package extensions

import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import app.util.getPrimaryColor
import com.elmerio.R

fun View.hideView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

/** The older fields' input types; 0, the one the search bar asks for, is plain text. */
fun EditText.applyInputType(type: Int) {
    if (type == 0) inputType = InputType.TYPE_CLASS_TEXT
}

/** This colour resource's colour in [view]'s theme. */
fun Int.getColor(view: View): Int = ContextCompat.getColor(view.context, this)

fun getColorFromRes(colorRes: Int, view: View): Int = ContextCompat.getColor(view.context, colorRes)

/** The app's plain text colour (default_text_color). */
fun View.getDefaultTextColor(): Int = ContextCompat.getColor(context, R.color.default_text_color)

fun getThemePrimaryColor(): Int = getPrimaryColor()
