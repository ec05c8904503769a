package app.text

import android.view.View
import android.widget.TextView

/** Shows [text] in the view; an empty text hides it. */
fun TextView.showText(text: String?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}
