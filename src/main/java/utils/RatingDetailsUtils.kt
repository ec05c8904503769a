package utils

import android.view.View
import app.util.DimensionUnit
import app.util.applyDimensionUnit
import app.util.bindRatingView
import app.util.isRtlLanguage
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView

/** Sets the view's visibility (View.VISIBLE, View.INVISIBLE or View.GONE). */
fun View.changeVisibility(visibility: Int) {
    this.visibility = visibility
}

/** The length in pixels of this many [unit]s. */
fun Float.convertTo(unit: DimensionUnit): Float = applyDimensionUnit(this, unit)

/** Whether the app shows a right-to-left language. */
fun isRtl(): Boolean = isRtlLanguage()

/** Shows what [rating] stars mean (its word, colours and face) on [view]. */
fun setRatingLabel(rating: Float, view: ElmerioTextView, languageWords: LanguageWords) = bindRatingView(rating, view, languageWords)
