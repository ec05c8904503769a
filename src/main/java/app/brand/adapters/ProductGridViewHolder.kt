/*
 * Holds a product grid row. products is the list a MultiTypeAdapter reads, a GenericAdapter is
 * built with 3, and onProductClick stays null until the owner sets it; the row fills the width and
 * wraps its height.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.adapters.MultiTypeAdapter
import app.databinding2.OfferBinding
import app.util.LayoutSize
import app.util.createLinearLayoutParams

internal class ProductGridViewHolder(
    internal val binding: OfferBinding
) : RecyclerView.ViewHolder(binding.root) {

    val products = arrayListOf<Any>()
    val productAdapter = MultiTypeAdapter(products).apply { setHasStableIds(true) }
    val placeholderAdapter = GenericAdapter(3).apply { setHasStableIds(true) }

    var onProductClick: ((Any) -> Unit)? = null

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
