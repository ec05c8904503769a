package app.clicks

import android.view.View
import com.elmerio.models.BaseProduct

/**
 * Clicks of the product screen's rows that hand an item to the row's callback, one [kind] each: 8 and
 * 9 the header's rating (the new and the default header) open the comments, 4 the brand row its brand,
 * 5 and 6 "select branch" (default and tabbed description) the product's branches.
 */
class ItemClickAction(private val kind: Int, private val holder: Any, private val item: Any?) : View.OnClickListener {

    /** The header's form: the product first, the kind last. */
    constructor(product: BaseProduct, holder: Any, kind: Int) : this(kind, holder, product)

    override fun onClick(view: View) {
        when (kind) {
            8 -> (holder as app.header.NewHeaderViewHolder).onCommentsClick?.invoke()
            9 -> (holder as app.header.DefaultHeaderViewHolder).onCommentsClick?.invoke()
            4 -> (holder as app.sections.BrandViewHolder).onBrandClick?.invoke(item)
            5 -> (holder as app.description.DefaultDescriptionViewHolder).onBranchSelected?.invoke(item)
            6 -> (holder as app.description.TabbedDescriptionViewHolder).onBranchSelected?.invoke(item)
        }
    }
}
