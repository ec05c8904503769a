package app.callbacks

import android.view.View
import com.elmerio.models.BaseProduct

/** A row's callback with the item it was tapped for (a product, a brand, a comment, a branch list ...). */
typealias ItemCallback = (Any?) -> Unit

/** A row's callback with the product it acts on. */
typealias ProductCallback = (BaseProduct) -> Unit

/** An option picked in a product's options. */
typealias SelectionCallback = (Any?) -> Unit

/** A row's callback that carries nothing (open, sign in ...). */
typealias ActionCallback = () -> Unit

/**
 * The clicks of the product screen's section rows, one [kind] each: 7 and 8 the header's "show more
 * tags" (the new and the default header), 4 the compact description's details, 3 and 5 the size guide
 * link (default and tabbed description).
 */
class HolderClickListener(private val holder: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            7 -> (holder as app.header.NewHeaderViewHolder).onHeaderOptionClick?.invoke()
            8 -> (holder as app.header.DefaultHeaderViewHolder).onHeaderOptionClick?.invoke()
            4 -> (holder as app.description.DescriptionViewHolder).let { it.onDetailsClick?.invoke(it.product) }
            3 -> (holder as app.description.DefaultDescriptionViewHolder).let { it.onSizeGuideClick?.invoke(it.product) }
            5 -> (holder as app.description.TabbedDescriptionViewHolder).let { it.onSizeGuideClick?.invoke(it.product) }
        }
    }
}
