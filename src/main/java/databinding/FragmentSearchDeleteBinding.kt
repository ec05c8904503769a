/*
 * The sheet's four text views are looked up by id once, when the binding is built, and getRoot
 * returns the inflated root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the delete-search-history sheet (fragment_search_delete): its title, question, confirm and cancel buttons. */
class FragmentSearchDeleteBinding(private val rootView: View) : ViewBinding {
    /**
     * Each lookup uses !!, so a layout without one of these ids makes the constructor throw
     * NullPointerException.
     */
    val tvEmptyStateTitle: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.searchDeleteTitle)!!
    val tvEmptyStateSubtitle: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.searchDeleteSubtitle)!!
    val btnConfirm: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.searchDeleteConfirm)!!
    val btnCancel: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.searchDeleteCancel)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is inflated detached so the parent's layout params apply. With attachToParent
         * it is then added to parent, and a null parent simply skips that step.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSearchDeleteBinding =
            FragmentSearchDeleteBinding(inflater.inflate(R.layout.fragment_search_delete, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
