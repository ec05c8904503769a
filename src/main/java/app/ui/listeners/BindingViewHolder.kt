package app.ui.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.SizeMode
import app.util.toSizeSpecWithDefaults
import app.views.listeners.OrderOptionMoreClickListener
import items.ItemBinding

/**
 * View holder for an [ItemBinding] row that fills the width and wraps its height.
 * @param binding the row's binding
 */
class BindingViewHolder(val binding: ItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    /**
     * Left null until set, in which case dispatcher kind 0 clicks do nothing.
     */
    var clickAction: OrderOptionMoreClickListener?=null
    init {
        // Rows fill the parent's width and wrap their content's height, set here once so every
        // bound row gets the same size.
        val layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
        binding.root.layoutParams = layoutParams
    }
}
