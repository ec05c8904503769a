package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioButtonView
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the special-price sheet (sheet_fragment_special_price): its picture, request and cancel buttons. */
class SpecialPriceSheetBinding(private val rootView: View) : ViewBinding {
    val image: ImageView = rootView.findViewById<ImageView>(R.id.image)!!
    val actionButton: ElmerioButtonView = rootView.findViewById<ElmerioButtonView>(R.id.actionButton)!!
    val btnCancel: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.btnCancel)!!

    /** The words the sheet's texts are read from. */
    var languageWords: LanguageWords? = null

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpecialPriceSheetBinding =
            SpecialPriceSheetBinding(inflater.inflate(R.layout.sheet_fragment_special_price, parent, attachToParent))
    }
}
