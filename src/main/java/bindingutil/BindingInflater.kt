package bindingutil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates a data-binding layout given by number into parent and returns its binding.
 */
object BindingInflater {
    @JvmStatic
    fun inflate(parent: ViewGroup?, inflater: LayoutInflater, attachToParent: Boolean, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent)
}
