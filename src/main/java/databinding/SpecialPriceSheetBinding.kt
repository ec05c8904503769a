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
 * Views of the special-price sheet (sheet_fragment_special_price), bound by the first commit's [PriceQuoteBinding]:
 * its picture, the quote's title and message, the confirm button and the cancel text, which carry the store's words.
 */
class SpecialPriceSheetBinding(private val rootView: View) : ViewBinding {
    private val words = PriceQuoteBinding(rootView)
    val image: ImageView = words.image
    val actionButton: ElmerioButtonView = words.actionButton
    val btnCancel: ElmerioTextView = words.titleText

    /** The words the sheet's texts are read from; the binding writes them as they are handed. */
    var languageWords: LanguageWords?
        get() = words.languageWords
        set(value) {
            words.languageWords = value
            words.invalidateAll()
            words.executePendingBindings()
        }

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpecialPriceSheetBinding =
            SpecialPriceSheetBinding(inflater.inflate(R.layout.sheet_fragment_special_price, parent, attachToParent))
    }
}
