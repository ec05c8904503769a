/*
 * Holds an icon layout row whose only setup is full-width, wrap-height layout parameters set at
 * construction.
 */
package app.productoptions

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.IconLayoutBinding
import app.util.LayoutSize
import app.util.toSizeSpecWithDefaults

class SimpleOptionViewHolder(val binding: IconLayoutBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
    }
}
