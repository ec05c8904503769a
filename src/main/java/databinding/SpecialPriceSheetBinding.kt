package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import app.databinding2.PriceQuoteBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView

/**
 * Views of the special-price sheet, bound by the layout's own binding ([PriceQuoteBinding], layout
 * price_quote): its picture, the request (confirm) button and the cancel button under the names the
 * sheet uses; the words it is handed fill the title, the text under it and both buttons.
 */
class SpecialPriceSheetBinding(val quote: PriceQuoteBinding) : ViewBinding {
    val image: ImageView = quote.image
    val actionButton: ElmerioButtonView = quote.actionButton
    val btnCancel: ElmerioTextView = quote.titleText

    /** The words the sheet's texts are read from. */
    var languageWords: LanguageWords?
        get() = quote.languageWords
        set(value) {
            quote.languageWords = value
            quote.invalidateAll()
            quote.executePendingBindings()
        }

    override fun getRoot(): View = quote.root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpecialPriceSheetBinding =
            SpecialPriceSheetBinding(PriceQuoteBinding(inflater.inflate(R.layout.price_quote, parent, false).also { if (attachToParent) parent?.addView(it) }))
    }
}
