/*
 * Looks up the special-offers sheet's three views once, when the binding is built. The !! makes
 * construction throw if the inflated layout lacks any of those ids. inflate never lets the
 * inflater attach the root. It adds the root to parent itself, and only when attachToParent is
 * true and parent is non-null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the special-offers sheet (sheet_special_offer): its title, close button and list of offers. */
class SpecialOfferSheetBinding(private val rootView: View) : ViewBinding {
    val titleText: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.titleText)!!
    val closeView: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.closeView)!!
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SpecialOfferSheetBinding =
            SpecialOfferSheetBinding(inflater.inflate(R.layout.sheet_special_offer, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
