/*
 * Wraps view_empty_state, whose root must be a LinearLayout or the cast in inflate fails. The
 * icon, title and message are found by id once, and !! turns a missing id into an exception at
 * construction. The root is attached only after the binding exists, and only when attachToParent
 * is true and parent is non-null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the older EmptyStateView's layout (view_empty_state): its container, icon, title and message. */
class ViewEmptyStateBinding(private val rootView: LinearLayout) : ViewBinding {
    /**
     * The root itself under a second name, not a separate child.
     */
    val emptyStateContainer: LinearLayout = rootView
    val tvEmptyStateIcon: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.tvEmptyStateIcon)!!
    val tvEmptyStateTitle: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvEmptyStateTitle)!!
    val tvEmptyStateMessage: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvEmptyStateMessage)!!

    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewEmptyStateBinding =
            ViewEmptyStateBinding(inflater.inflate(R.layout.view_empty_state, parent, false) as LinearLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
