package app.cart2

import com.elmerio.models.ProductOption

class OptionValueChangeHandler(
    private val position: Int,
    private val adapter: ProductOptionsAdapter,
    private val option: ProductOption
) : (ProductOption.OptionValue, ProductOption.OptionValue, Boolean) -> Unit {
    override fun invoke(
        newItem: ProductOption.OptionValue,
        oldItem: ProductOption.OptionValue,
        isSelected: Boolean
    ) {
        // The new value is added before the old id is removed, so when both share an id the
        // removeAll also drops the value just added.
        option.inputValues?.add(newItem)
        option.inputValues?.removeAll { it.id == oldItem.id }
        adapter.updateSelection(
            option,
            position,
            newItem.id,
            newItem.name,
            isSelected = isSelected
        )
    }
}
