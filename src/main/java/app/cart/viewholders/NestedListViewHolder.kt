package app.cart.viewholders

import app.cart.CartActionLambda
import app.cart.CartFragmentAction
import app.databinding2.RecyclerTextBinding5
import app.decoration.SpacingDecoration
import app.store.adapters.ProductOptionsAdapter
import app.util.LayoutSize
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.toSizeSpecWithDefaults
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a nested options list; the inner adapter is created once per holder and reused on every
 * rebind.
 */
class NestedListViewHolder(val binding: RecyclerTextBinding5) : RecyclerView.ViewHolder(binding.root) {
    val adapter = ProductOptionsAdapter(1)
    var itemAdapter: CartActionLambda? = null
    var headerAdapter: CartFragmentAction? = null

    init {
        // The lists start empty rather than null, so the adapter can be counted before any data is
        // set; stable ids need an id per item.
        adapter.apply {
            items = arrayListOf()
            extras = arrayListOf()
            attachments = ""
            setHasStableIds(true)
        }
        binding.root.apply {
            layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        }
        binding.firstTextWithIcon.apply {
            setTitleColor(getPrimaryColor())
            setIconColor(getPrimaryColor())
        }
        binding.recyclerView.apply {
            this.adapter = this@NestedListViewHolder.adapter
            // Each inner item gets 12dp of bottom spacing.
            addItemDecoration(SpacingDecoration(bottom = 12f.dpToPx()))

        }

    }
}
