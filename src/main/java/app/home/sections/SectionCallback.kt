package app.home.sections

/**
 * A home section's callback; [kind] picks the section: 17 a product grid and 18 a product slider
 * (the value is a product id whose cell is redrawn, e.g. after its like or cart state changed),
 * 19 a square photos section (the value is the tapped photo's position).
 */
class SectionCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            17 -> {
                val products = (target as GridSectionHolder).productAdapter
                // Nothing is redrawn when the product is not in this section.
                products.notifyProductChanged(value as Long)
            }
            18 -> {
                val adapter = (target as ProductSectionHolder).itemAdapter
                val position = adapter.products.indexOfFirst { it.id == value as Long }
                if (position != -1) adapter.notifyItemChanged(position)
            }
            else -> (target as SimpleListHolder).headerAdapter?.invoke(value as Int)
        }
    }

    /** A square photo's tap, as the photos adapter reports it: the photo and its position. */
    fun onItemClick(item: Any?, position: Int) = invoke(position)
}
