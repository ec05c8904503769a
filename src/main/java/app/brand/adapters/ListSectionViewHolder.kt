/*
 * Holds a row whose nested RecyclerView shows a SectionAdapter, plus nullable header, click, sale,
 * view-all and footer listeners that stay null until the owner assigns them.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapters.SectionAdapter
import app.databinding2.ListBaseBinding
import app.productdetails.ProductDetailsActions
import app.productdetails.ProductDetailsLambda
import app.util.LayoutSize
import app.util.createLinearLayoutParams

internal class ListSectionViewHolder(
    binding: ListBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = SectionAdapter().apply { setHasStableIds(true) }
    var headerListener: ProductDetailsActions? = null
    var clickListener: ProductDetailsLambda? = null
    var saleListener: ProductDetailsLambda? = null
    var viewAllListener: ProductDetailsActions? = null
    var footerListener: ProductDetailsActions? = null

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
        // The adapter is attached once here, so rebinding only has to feed it data and never
        // reconnects it.
        binding.recyclerView.adapter = adapter
    }
}
