/*
 * Binds the success sheet's title, footer and action button by id when the binding is built, and
 * !! throws if one is missing. languageWords is only held by this binding; nothing here reads it
 * or refreshes a view when it changes. inflate inflates without attaching, then adds the root to a
 * non-null parent only when attachToParent is true.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the sheet shown once a special price was asked (sheet_fragment_special_price_success). */
class SpecialPriceSuccessSheetBinding(private val rootView: View) : ViewBinding {
    val titleText: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.titleText)!!
    val footerText: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.footerText)!!
    val actionButton: ElmerioButtonView = rootView.findViewById<ElmerioButtonView>(R.id.actionButton)!!

    /** The words the sheet's texts are read from. */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpecialPriceSuccessSheetBinding =
            SpecialPriceSuccessSheetBinding(inflater.inflate(R.layout.sheet_fragment_special_price_success, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
