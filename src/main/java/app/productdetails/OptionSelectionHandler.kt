/*
 * Runs one of four selection callbacks chosen by displayEventData, and each case casts the three
 * constructor values and two arguments to different types. Cases 0 and 2 take a coordinate array
 * and an optional address from a map, pass them to the product details adapter or the option
 * sheet's options view, then dismiss the map. Cases 1 and 3 move the selected flag from an old
 * option value to a new one and refresh the list or view holder; only case 3 also dismisses a
 * sheet. Every case returns Unit, and an argument of the wrong type for its case throws
 * ClassCastException.
 */
package app.productdetails

import app.callbacks3.OptionsAdapter
import app.databinding2.OptionValuesBinding
import app.databinding2.ProductOptionSheetBinding
import app.product.options.SingleOptionViewHolder
import com.elmerio.features.store.map.MapFragment
import com.elmerio.features.store.productDetails.ProductDetailsFragment
import com.elmerio.features.store.productOptions.ProductOptionSheetFragment
import com.elmerio.features.store.productOptions.subControllers.SelectOptionBottomSheetFragment
import com.elmerio.models.ProductOption

class OptionSelectionHandler(
    private val productDetailsFragment: Any?,
    private val isDarkMode: Any?,
    private val mainViewModel: Any?,
    // Selects which of the four handlers this instance runs.
    private val displayEventData: Int
) {
    operator fun invoke(latLng: Any?, address: Any?): Any {
        when (this.displayEventData) {
            0 -> {
                val theLatLng = latLng as DoubleArray
                val addressText = address as String?
                val adapter = (productDetailsFragment as ProductDetailsFragment).adapter
                adapter.onLocationSelected?.invoke(theLatLng, addressText, isDarkMode as Long?)
                // After the location is set, the product-change listener receives the adapter's
                // current product.
                adapter.onProductChanged?.invoke(adapter.product)
                (mainViewModel as MapFragment).dismissAllowingStateLoss()
            }

            1 -> {
                val selectedOption = latLng as ProductOption.OptionValue
                val oldOption = address as ProductOption.OptionValue
                val mutableList = (productDetailsFragment as ArrayList<ProductOption.OptionValue>)
                // Values are matched by id, so if the new and old ids are equal the second find
                // clears the flag the first one just set.
                mutableList.find { it.id == selectedOption.id }?.selected = true
                mutableList.find { it.id == oldOption.id }?.selected = false
                (isDarkMode as OptionsAdapter).apply {
                    isReset = false
                    isUpdated = true
                    // The adapter's items are replaced wholesale with the updated list and redrawn
                    // with a full data-set change.
                    items.clear()
                    items.addAll(mutableList)
                    notifyDataSetChanged()
                }
                // A value not found in the list falls back to position 0.
                var index = mutableList.indexOfFirst { it.id == selectedOption.id }
                if (index < 0) index = 0
                (mainViewModel as OptionValuesBinding).categoriesList.scrollToPosition(index)
            }

            2 -> {
                val theLatLng = latLng as DoubleArray
                val addressText = address as String?
                val binding = (productDetailsFragment as ProductOptionSheetFragment).binding!!
                (binding as ProductOptionSheetBinding).optionsView
                    .setLocation(
                        theLatLng,
                        addressText,
                        isDarkMode as Long?
                    )
                (mainViewModel as MapFragment).dismissAllowingStateLoss()
            }

            else -> {
                val selectedOption = latLng as ProductOption.OptionValue
                val oldSelectedOption = address as ProductOption.OptionValue
                val holder = productDetailsFragment as SingleOptionViewHolder
                holder.binding.valueText.text = selectedOption.name
                holder.selectedValue = selectedOption
                (isDarkMode as ProductOption).optionValues?.find { it.id == selectedOption.id }
                    ?.selected = true
                isDarkMode.optionValues?.find { it.id == oldSelectedOption.id }?.selected =
                    false
                // The selected value goes out twice, because selectedValue was just assigned it,
                // followed by true.
                holder.onItemSelected?.invoke(
                    selectedOption,
                    holder.selectedValue, true
                )
                (mainViewModel as SelectOptionBottomSheetFragment).dismissAllowingStateLoss()
            }
        }
        return Unit
    }
}
