package app.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Inflates the data-binding layout [layoutId] into this view group and returns its binding, or
 * null when the layout has none.
 */
fun ViewGroup.inflateWithBinding(
    inflater: LayoutInflater,
    attachToParent: Boolean,
    layoutId: Int
): ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, this, attachToParent)
