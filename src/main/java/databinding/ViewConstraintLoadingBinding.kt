/*
 * Wraps view_constraint_loading, whose root must be a ConstraintLayout or inflate throws
 * ClassCastException. The binding is built first, and its root is then added to a non-null parent
 * only when attachToParent is true.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.elmerio.R

/** Views of ConstraintLoadingView's layout (view_constraint_loading): the loading overlay. */
class ViewConstraintLoadingBinding(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The same object as the root, not a child found by id.
     */
    val progressParContainer: ConstraintLayout = rootView

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewConstraintLoadingBinding =
            ViewConstraintLoadingBinding(inflater.inflate(R.layout.view_constraint_loading, parent, false) as ConstraintLayout)
                .also { if (attachToParent) parent?.addView(it.root) }
    }
}
