package app.cart.viewholders

import app.databinding2.IconTextBinding2
import app.util.LayoutSize
import app.util.createLinearLayoutParams
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing row: its only setup is full width with the height wrapped to its content.
 */
class SpacingViewHolder(val binding: IconTextBinding2) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.apply {
            layoutParams = createLinearLayoutParams(
                width = LayoutSize.FILL,
                height = LayoutSize.WRAP
            )
        }

    }
}
