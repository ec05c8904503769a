/*
 * Binds view_stepper's three labels, three point icons and two lines by id as the binding is
 * built, and !! throws when one is missing. The root must be a FrameLayout, or the cast in inflate
 * throws. Attaching happens after construction, and only for a true attachToParent and a non-null
 * parent.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the older rating stepper's layout (view_stepper): three named points and the two lines between them. */
class ViewStepperBinding(private val rootView: FrameLayout) : ViewBinding {
    val tvFirstName: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvFirstName)!!
    val tvSecondName: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvSecondName)!!
    val tvThirdName: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.tvThirdName)!!
    val firstPointView: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.firstPointView)!!
    val secondPointView: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.secondPointView)!!
    val thirdPointView: ElmerioIcons = rootView.findViewById<ElmerioIcons>(R.id.thirdPointView)!!
    /**
     * The two line properties add View to the layout ids firstLine and secondLine.
     */
    val firstLineView: View = rootView.findViewById<View>(R.id.firstLine)!!
    val secondLineView: View = rootView.findViewById<View>(R.id.secondLine)!!

    /**
     * Typed as FrameLayout, matching the cast in inflate.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewStepperBinding =
            ViewStepperBinding(inflater.inflate(R.layout.view_stepper, parent, false) as FrameLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
