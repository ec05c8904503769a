/*
 * Holds a quantity row for a checkbox-style option. It carries a checked flag and an optional
 * adapter, and always sizes itself to full width and wrapped height.
 */
package app.product.options

import androidx.recyclerview.widget.RecyclerView
import app.callbacks3.LoaderAdapter
import app.databinding2.QuantityRowBinding
import app.util.SizeMode
import app.util.toSizeSpecWithDefaults

class ProductOptionCheckboxViewHolder(
    val binding: QuantityRowBinding
) : RecyclerView.ViewHolder(binding.root) {

    var checked = false

    var adapter: LoaderAdapter? = null

    init {
        itemView.layoutParams = toSizeSpecWithDefaults(SizeMode.FILL, SizeMode.WRAP)
    }

}
