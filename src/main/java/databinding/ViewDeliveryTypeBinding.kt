/*
 * Wraps view_delivery_type. inflate casts the root to ConstraintLayout, and the constructor finds
 * the icon, name and check by id with !!, so a missing id throws while the binding is built. The
 * root is added to parent afterwards, only for a true attachToParent and a non-null parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the older DeliveryTypeView's card (view_delivery_type): its icon, name and check mark. */
class ViewDeliveryTypeBinding(private val rootView: ConstraintLayout) : ViewBinding {
    val tvDeliveryIcon: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.tvDeliveryIcon)!!
    val tvDeliveryName: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvDeliveryName)!!
    val icCheck: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.icCheck)!!

    /**
     * Returns the ConstraintLayout type itself, so callers need no cast to use it as one.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewDeliveryTypeBinding =
            ViewDeliveryTypeBinding(inflater.inflate(R.layout.view_delivery_type, parent, false) as ConstraintLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
