package app.adapters

import com.elmerio.views.widgets.ElmerioTextView

/** Shows a word of the app's language (already filled in) as this view's text. */
fun ElmerioTextView.setWordText(word: String) {
    text = word
}
