/*
 * Wraps an offer header and owns a GenericAdapter created with argument 3 and stable ids. The
 * adapter is not attached to any view here.
 */
package app.brand.adapters

import androidx.recyclerview.widget.RecyclerView
import app.adapters.GenericAdapter
import app.databinding2.OfferHeaderBinding
import app.util.LayoutSize
import app.util.createLinearLayoutParams

public class HorizontalListViewHolder(
                                         val binding: OfferHeaderBinding
):RecyclerView.ViewHolder(binding.root) {

    val adapter = GenericAdapter(3)

    init {

        adapter.setHasStableIds(true)

        // The row fills the parent's width and wraps its height.
        itemView.layoutParams = createLinearLayoutParams(
                LayoutSize.FILL,
                LayoutSize.WRAP
        )

    }

}
