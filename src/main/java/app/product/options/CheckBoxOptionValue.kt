/*
 * Pairs one product option value with its checked state, which may be null.
 */
package app.product.options

import com.elmerio.models.ProductOption

data class CheckBoxOptionValue(val optionValue: ProductOption.OptionValue, val isChecked: Boolean?)
