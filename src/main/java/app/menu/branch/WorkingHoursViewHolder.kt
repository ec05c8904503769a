/*
 * Holds a two-text row binding. On creation it gives the root full-width, wrap-content-height
 * layout params, so each row spans the list and grows to fit its text.
 */
package app.menu.branch

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TwoTextBindingBase
import app.util.LayoutSize
import app.util.toSizeSpecWithDefaults

class WorkingHoursViewHolder(val binding: TwoTextBindingBase) : RecyclerView.ViewHolder(binding.root) {
    init {
        val lp =
            toSizeSpecWithDefaults(
                width = LayoutSize.FILL,
                height = LayoutSize.WRAP,
            )
        binding.root.layoutParams = lp
    }
}
