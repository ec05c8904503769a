package app.cart2

import com.elmerio.models.ProductOption

class OptionValueChangeHandler(
    private val position: Int,
    private val adapter: ProductOptionsAdapter,
    private val option: ProductOption
) : (ProductOption.OptionValue, Boolean, String) -> Unit {
    override fun invoke(
        newItem: ProductOption.OptionValue,
        isSelected: Boolean,
        optionName: String
    ) {
        // A single choice: the new value is added and every other value of the option removed.
        option.inputValues?.add(newItem)
        option.inputValues?.removeAll { it.id != newItem.id }
        adapter.updateSelection(
            option,
            position,
            newItem.id,
            newItem.name,
            isSelected = isSelected
        )
    }
}
