/*
 * Holds one items section row: a list-backed item adapter, a second GenericAdapter built with 3,
 * and nullable callbacks for the owner to set. The row fills the parent's width and wraps its
 * height.
 */
package app.brand.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.adapters.ItemListAdapter
import app.databinding2.OfferSectionBinding
import app.util.LayoutSize
import app.util.createLinearLayoutParams

internal class ItemsSectionViewHolder(
    internal val binding: OfferSectionBinding
) : RecyclerView.ViewHolder(binding.root) {

    val items = arrayListOf<Any>()
    /**
     * Stable ids are turned on before any RecyclerView observes the adapter, since RecyclerView
     * rejects the change once observers exist; items is the live list this adapter reads.
     */
    val itemsAdapter = ItemListAdapter(items).apply { setHasStableIds(true) }
    val placeholderAdapter = GenericAdapter(3).apply { setHasStableIds(true) }

    var onCategoryClick: ((Int, Boolean) -> Unit)? = null
    var onImageClick: ((Any) -> Unit)? = null
    var onItemLongClick: ((Any, View?) -> Unit)? = null
    var onSelectionChanged: ((Any?, Any?) -> Unit)? = null

    init {
        binding.root.layoutParams = createLinearLayoutParams(
            width = LayoutSize.FILL,
            height = LayoutSize.WRAP
        )
    }
}
