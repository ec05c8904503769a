package app.handlers

import com.elmerio.models.BaseProduct

/**
 * Actions of the product screen's rows, one [kind] each, on two values: 14 the new header's brand logo
 * (product, holder) opens the brand; 8 "display all" of the products it consists of (holder, products);
 * 9 the quick checkout button (settings, holder); 7 a tapped promotion offer (listener, holder);
 * 10, 11 and 12 a tapped instalment offer of the default, compact and tabbed description (holder, product),
 * handed to the row's details action; 0 the screen's details action (its callback, nothing).
 */
class ProductAction(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            14 -> (second as app.header.NewHeaderViewHolder).onBrandClick?.invoke((first as BaseProduct).brand)
            8 -> (first as app.sections.ConsistedProductsViewHolder).onShowAllConsisted?.invoke(second)
            9 -> (second as app.sections.QuickCheckoutViewHolder).onQuickCheckoutClick?.invoke(first)
            7 -> (second as app.sections.PromotionOffersViewHolder).onPromotionClick?.invoke(value)
            10 -> (first as app.description.DefaultDescriptionViewHolder).detailsAction?.invoke(value)
            11 -> (first as app.description.DescriptionViewHolder).detailsAction?.invoke(value)
            12 -> (first as app.description.TabbedDescriptionViewHolder).detailsAction?.invoke(value)
            0 -> @Suppress("UNCHECKED_CAST") (first as (Any?) -> Unit).invoke(value)
        }
    }
}
