package app.cart2

import com.elmerio.models.ProductOption

/**
 * A value of the order option at [position] changed. Kind 0 is a text row: its text is the
 * option's value (an empty text clears the selection). Kind 1 is a checkbox value: the option's
 * checked values follow it (the list of ids is reported by [CheckboxToggleHandler]).
 */
class InputValueChangeHandler(
    private val adapter: ProductOptionsAdapter,
    private val option: ProductOption,
    private val position: Int,
    private val kind: Int,
) : (ProductOption.OptionValue) -> Unit {
    override fun invoke(value: ProductOption.OptionValue) {
        if (kind == 0) {
            option.inputValues = arrayListOf(value)
            val text = value.value.orEmpty()
            adapter.updateSelection(option, position, text, text, text.isNotEmpty())
        } else {
            option.inputValues?.removeAll { it.id == value.id }
            if (value.isSelected) option.inputValues?.add(value)
        }
    }
}
