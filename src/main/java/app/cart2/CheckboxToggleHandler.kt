/*
 * Toggles the checked value's id in the adapter's shared selectedIds list, then hands the whole
 * list and the value's name to the adapter as a selection.
 */
package app.cart2

import com.elmerio.models.ProductOption

class CheckboxToggleHandler(
    private val position: Int,
    private val adapter: ProductOptionsAdapter,
    private val option: ProductOption
) : (ProductOption.OptionValue, Boolean) -> Unit {

    override fun invoke(theOptionValue: ProductOption.OptionValue, isChecked: Boolean) {
        // newList is the adapter's own list, not a copy, so adding or removing here changes
        // selectedIds directly.
        val newList = adapter.selectedIds
        val valueId = theOptionValue.id ?: 0L
        if (newList.contains(valueId)) {
            newList.remove(valueId)
        } else {
            newList.add(theOptionValue.id ?: 0L)
        }
        var selectedValue = theOptionValue.name + ", "
        selectedValue = selectedValue.removeSuffix(", ")
        adapter.updateSelection(option, position, newList, selectedValue, true)
    }
}
