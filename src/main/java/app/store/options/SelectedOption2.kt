package app.store.options


import com.elmerio.models.ProductOption

/**
 * A value picked in the option picker sheet: [newItem] with its [isChecked] state for a multiple
 * choice, or [newItem] replacing [oldItem] for a single choice. [autoSelected] marks a value that was
 * already chosen when the sheet opened; it counts as checked.
 */
data class SelectedOption2(
    val newItem: ProductOption.OptionValue? = null,
    val isChecked: Boolean = true,
    val oldItem: ProductOption.OptionValue? = null,
    val autoSelected: Boolean = false
)

/** The sheet's name for a value's chosen flag. */
var ProductOption.OptionValue.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }
