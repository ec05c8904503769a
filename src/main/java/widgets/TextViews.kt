package widgets

import android.content.Context
import app.util.setFontTypeface
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioTextView

/**
 * A text view made in code (a tab title, a table cell): [text] in [textColor] and [typeface], with
 * the view id [id] and the paddings in pixels.
 */
fun createTextView(
    context: Context,
    text: String?,
    id: Int,
    textColor: Int,
    horizontalPadding: Int,
    verticalPadding: Int,
    typeface: FontTypeface
): ElmerioTextView = ElmerioTextView(context).apply {
    this.id = id
    this.text = text
    setTextColor(textColor)
    setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
    setFontTypeface(typeface)
}
