package extensions

// Text styling of the com.elmerio.widgets views.

import android.graphics.Typeface
import android.widget.EditText
import android.widget.TextView
import com.elmerio.model.singleton.AppSettingsHolder

/**
 * The main text color: the contrast color derived from a light app color, or the app color.
 */
fun jokerColor(): Int {
    val settings = AppSettingsHolder.instance
    return if (settings.isJokerColorSet) settings.textJokerColor else settings.appColor
}

/** Sets the app font (fonts/ asset named by AppSettingsHolder.appFont) in a Typeface style. */
fun TextView.setTextStyle(style: Int) {
    typeface = Typeface.create(Typeface.createFromAsset(context.assets, "fonts/" + AppSettingsHolder.instance.appFont), style)
}

fun EditText.setEditTextStyle(style: Int) {
    setTextStyle(style)
}

/** Makes the current typeface bold. */
fun TextView.setBold() {
    setTypeface(typeface, Typeface.BOLD)
}
