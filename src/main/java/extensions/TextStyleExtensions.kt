package extensions

import android.widget.TextView
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface

/**
 * Switches the text to the bold weight of the app font.
 */
fun TextView.setBold() = setFontTypeface(FontTypeface.BOLD)
