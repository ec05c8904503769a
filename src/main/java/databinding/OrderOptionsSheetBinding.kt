/*
 * The binding wraps a layout whose root is a SwipeRefreshLayout, so swipeRefresh and getRoot both
 * give that root. The title, close button, options list and save button are found under it by id
 * when the binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioTextView
import com.elmerio.views.widgets.ElmerioTextWithIconView

/** Views of the cart's order-options sheet (sheet_order_options): title, close, the options and the save button. */
class OrderOptionsSheetBinding(private val rootView: SwipeRefreshLayout) : ViewBinding {
    val swipeRefresh: SwipeRefreshLayout = rootView
    /**
     * Each !! makes construction throw NullPointerException if the layout lacks that id.
     */
    val tvTitle: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvTitle)!!
    val btnClose: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.btnClose)!!
    val recyclerView: RecyclerView = rootView.findViewById<RecyclerView>(R.id.recyclerView)!!
    val btnSave: ElmerioTextWithIconView = rootView.findViewById<ElmerioTextWithIconView>(R.id.btnSave)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The root is cast to SwipeRefreshLayout, and a root of another type throws
         * ClassCastException. The view is added to parent only when attachToParent is true and
         * parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OrderOptionsSheetBinding =
            OrderOptionsSheetBinding(inflater.inflate(R.layout.sheet_order_options, parent, false).also { if (attachToParent) parent?.addView(it) } as SwipeRefreshLayout)
    }
}
