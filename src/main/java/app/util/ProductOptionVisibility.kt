/*
 * Keeps a shared list of product options in step with the user's choices, and prices the result. A
 * change to one option's inputs goes through hideUnmetOptions, which hides and clears conditional
 * options whose parent values no longer meet their condition. filterVisibleOptions then picks from
 * the raw server list the conditional options that should now show, and updateAdapterItems removes
 * and inserts those rows in items and notifies the adapter. The price helpers use the first SKU
 * whose related options cover every selected advance option, else a fallback amount.
 * convertSelectedOptions reshapes selected values by the field type of the matching raw option.
 */
package app.util

import app.callbacks3.ProductOptionsAdapter
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.Price
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Compares the condition's value with one parent value id: Equal shows the option on a match,
 * NotEqual on a mismatch.
 */
fun evaluateCondition(
    type: ProductOption.ConditionType,
    parentValue: Long,
    optionId: Long,
): Boolean {
    return when (type) {
        ProductOption.ConditionType.Equal -> parentValue == optionId
        ProductOption.ConditionType.NotEqual -> parentValue != optionId
    }
}

fun applyOptionValueChange(
    selectedOptionIndex: Int,
    adapter: ProductOptionsAdapter,
    theOptionValue: ProductOption.OptionValue,
    items: ArrayList<ProductOption>,
    itemsFromServer: ArrayList<ProductOption>,
    isSelected: Boolean,
) {

    val currentItem  = items[selectedOptionIndex]

    if (isSelected) {
        currentItem.inputValues?.add(theOptionValue)
    } else {
        // Deselection removes every input value with this id, so duplicates added earlier go as
        // well.
        currentItem.inputValues?.removeAll { it.id == theOptionValue.id }

    }

    // Kotlin evaluates the arguments left to right, so hideUnmetOptions hides and clears options
    // first. filterVisibleOptions then sees those cleared inputs, so a hidden parent offers no
    // values to its children.
    updateAdapterItems(
        adapter,
        hideUnmetOptions(items),
        filterVisibleOptions(items, itemsFromServer),
        items
    )
}

fun replaceOptionValue(
    position: Int,
    adapter: ProductOptionsAdapter,
    newItem: ProductOption.OptionValue,
    items: ArrayList<ProductOption>,
    itemsFromServer: ArrayList<ProductOption>,
    addCountryCodeToMobileOptions: Boolean,
) {

    val option = items[position]
    // Clearing first leaves newItem as the option's only input value.
    option.clearAllInputValues()
    option.inputValues?.add(newItem)


    if (addCountryCodeToMobileOptions) {
        val countryOption =
            items.find { it.displayType == ProductOption.DisplayType.Country }
        val dialCodeOption =
            items.find { it.displayType == ProductOption.DisplayType.DigitalCodeValue }
        dialCodeOption?.let {
            // The earlier dial-code choice is deselected because its condition now points at a new
            // value.
            it.optionValues?.onEach { it.isSelected = false }
            (it.setVisibilityCondition(ProductOption.HasConditionEnum.OnCondition))
            // When the Country option has no value with newItem's id, this becomes 0.
            it.visibilityCondition?.value =
                countryOption?.optionValues?.find { it.id == newItem.id }?.id ?: 0
            // The dial-code entry in the raw list is replaced with the current one, so its changed
            // condition survives later filterVisibleOptions calls.
            val rawIndex = itemsFromServer.indexOfFirst { raw -> raw.id == it.id }
            if (rawIndex >= 0) itemsFromServer[rawIndex] = it
        }
    }



    // Update UI
    updateAdapterItems(
        adapter,
        hideUnmetOptions(items),
        filterVisibleOptions(items, itemsFromServer),
        items
    )
}

fun convertSelectedOptions(
    selectedOptions: ArrayList<SelectedOption>,
    rawItems: ArrayList<ProductOption>
): ArrayList<SelectedOption> {

    val nf = NumberFormat.getNumberInstance(Locale.US)
    val df: DecimalFormat = nf as DecimalFormat
    // The pattern has integer digits only and no grouping, so a number formats to digits parsable
    // as Long, e.g. 42.0 gives "42". Fractions round half-even, so 2.5 gives 2.
    df.applyPattern("############")
    val selectedOptionsList: ArrayList<SelectedOption> = arrayListOf()
    // Only the list is new; its SelectedOption objects are shared with the caller's list, so the
    // value rewrites below show there too.
    selectedOptionsList.addAll(selectedOptions)

    selectedOptionsList.onEach {

        // The field type comes from the raw option with the same id. Types without a branch keep
        // their value unchanged.
        val type =
            FieldsType.fromValue(rawItems.find { op -> op.id == it.id }?.type, true)

        when (type) {
            FieldsType.Text,
            FieldsType.Textarea,
            FieldsType.Date,
            FieldsType.Datetime,
            FieldsType.Time -> {
                // Text-like fields keep only the first list entry, as a string, so the list must
                // not be empty.
                val value = it.value as? ArrayList<*>
                it.value = value?.get(0).toString()
            }

            FieldsType.Number, FieldsType.Radio -> {

                // A scalar number becomes a Long through df, e.g. 7.0 becomes 7; a list gives its
                // first entry as a string.
                it.value = if (it.value is Number) {
                    df.format(it.value).toLong()
                } else {
                    val values = (it.value as? ArrayList<*>)
                    values?.get(0).toString()
                }
            }

            FieldsType.Checkbox -> {
                // Entries are rewritten in place in the same list and must be Numbers for
                // DecimalFormat, e.g. [3.0, 8.0] becomes [3, 8].
                val value = (it.value as? ArrayList<Any>) ?: arrayListOf()
                // Ensure all elements are Long for Checkbox
                for (i in value.indices) {
                    value[i] = df.format(value[i]).toLong()
                }
                it.value = value
            }

            FieldsType.File, FieldsType.ColorPicker -> {
                val value = it.value as? ArrayList<*>
                it.value = value?.get(0).toString()
            }

            else -> {}
        }
    }

    return selectedOptionsList
}


fun formatSkuPrice(
    userCurrencySymbol: String,
    items: ArrayList<ProductOption>,
    skus: ArrayList<BaseProduct.Sku>?,
    quantity: Int,
    fallbackPrice: Double?
): String {

    // Try to match SKU based on selected option values
    skus?.let { skus ->
        val selected = ArrayList<Long>()
        for (option in items) {
            if (option.isAdvanceOption == true) {
                // An advance option with no input contributes id 0.
                val id = option.inputValues?.firstOrNull()?.id ?: 0
                selected.add(id)
            }
        }
        // containsAll is true for an empty list, so with no advance options the first SKU with
        // non-null relatedOptions matches. Once a SKU matches, the fallback below is never
        // reached.
        skus.firstOrNull { sku -> sku.relatedOptions?.containsAll(selected) == true }
            ?.let { match ->
                val amount = if (match.hasSpecialPrice == true) match.regularPrice?.amount else 0.0
                // Only hasSpecialPrice true yields an amount, which is regularPrice times
                // quantity: 12.5 with quantity 2 formats 25.0. Any other match returns an empty
                // string.
                if (amount != null && amount != 0.0) {
                    val price = Price(amount.times(quantity), userCurrencySymbol)
                    return price.formatPrice(currency = userCurrencySymbol)
                }
                return ""
            }
    }
    // Reached with no SKU list or no match. The fallback is not multiplied by quantity, and 0.0 or
    // null gives an empty string.
    fallbackPrice?.let { amount ->
        if (amount != 0.0) {
            val price = Price(
                amount = amount,
                userCurrencySymbol
            )
            return price.formatPrice(currency = userCurrencySymbol)
        }
    }


    return ""
}

fun formatTotalPrice(
    hasSku: Boolean?,
    quantity: Int?,
    userCurrencySymbol: String,
    items: ArrayList<ProductOption>,
    skus: ArrayList<BaseProduct.Sku>?,
    quantityCount: Int,
    fallbackPrice: Double,
    shouldReturnDashForZero: Boolean?,
    isUnlimited: Boolean?,
    checkStock: ((Boolean, Long?, Int?) -> Unit)? = null
): String {

        // The SKU path needs a SKU list and at least one option. Otherwise, or when no SKU
        // matches, the total is built below from fallbackPrice and option prices.
        if (skus != null && items.isNotEmpty()) {
            val selected = ArrayList<Long>()
            for (option in items) {
                if (option.isAdvanceOption == true) {
                    val id = option.inputValues?.firstOrNull()?.id ?: 0
                    selected.add(id)
                }
            }

            val sku = skus.firstOrNull { sku -> sku.relatedOptions?.containsAll(selected) == true }

            sku?.let {

                // With hasSku true, stock is the SKU's stockQuantity; otherwise it is the passed
                // quantity. checkStock gets whether stock covers quantityCount, the SKU id and
                // that stock, e.g. stock 4 and quantityCount 5 passes false.
                if (hasSku == true && it.stockQuantity != null) {
                    val stockQuantity = it.stockQuantity ?: 0
                    checkStock?.invoke(
                        (stockQuantity >= quantityCount),
                        it.id,
                        stockQuantity,
                    )
                } else if (quantity != null) {
                    // isUnlimited must be non-null here or the !! throws; unlimited stock skips
                    // the callback.
                    if (!isUnlimited!!) {
                        checkStock?.invoke(
                            (quantity >= quantityCount),
                            it.id,
                            quantity
                        )
                    }
                }

                // A special price uses price, a zero regular price uses fallbackPrice, and
                // otherwise regularPrice is used.
                val amount =
                    if (it.hasSpecialPrice == true) it.price?.amount
                    else if (it.regularPrice?.amount == 0.0) fallbackPrice
                    else it.regularPrice?.amount

                // The dash needs hasSpecialPrice to be exactly false, so a null flag still formats
                // zero.
                if (shouldReturnDashForZero == true && amount == 0.0 && it.hasSpecialPrice == false) {
                    return "-"
                }

                // A missing amount counts as 0.0; regular 10.0 with quantityCount 3 formats 30.0.
                val total = Price((amount ?: 0.0) * quantityCount, userCurrencySymbol)
                return total.formatPrice(currency = userCurrencySymbol)
            }

        }


    // Every input value's price adds to fallbackPrice before the multiply: base 5.0, extras 1.5
    // and 2.0 and quantityCount 2 give 17.0.
    var totalAmount = fallbackPrice
    items.onEach { option ->
        option.inputValues?.onEach { value ->
            totalAmount += value.price?.amount ?: 0.0
        }
    }

    val finalAmount = totalAmount * quantityCount
    if (finalAmount == 0.0 && shouldReturnDashForZero == true) return "-"
    return Price(finalAmount, userCurrencySymbol).formatPrice(currency = userCurrencySymbol)
}

fun hideUnmetOptions(
    options: ArrayList<ProductOption>
): ArrayList<ProductOption> {

    // Mutates options in place and returns the hidden ones for updateAdapterItems to remove.
    options.forEach { option ->

        if (option.hasVisibilityCondition() == ProductOption.HasConditionEnum.OnCondition) {
            // Always hide conditional options by default
            option.visibility = false

            // Only parents whose id equals the condition's option count; a parent with no inputs
            // leaves the option hidden.
            options.forEach { parent ->

                if (option.visibilityCondition?.option == parent.id) {

                    // Use parent's inputValues or empty list if null
                    val parentValues = parent.inputValues ?: arrayListOf()

                    for (value in parentValues) {
                        // Each parent value id must be non-null, or !! throws.
                        val showOption = evaluateCondition(
                            option.visibilityCondition?.operator
                                ?: ProductOption.ConditionType.Equal,
                            option.visibilityCondition?.value ?: 0,
                            value.id!!
                        )

                        // Visibility follows each value checked, so with NotEqual the last value
                        // decides: condition value 5 and parent values [3, 5] end hidden.
                        option.visibility = showOption
                        val shouldBreak = if (showOption)
                            // The break depends on this option's operator, so one matching value
                            // stops the scan when the option uses Equal.
                            (option.visibilityCondition?.operator ?: ProductOption.ConditionType.Equal) == ProductOption.ConditionType.Equal
                        else {
                            // A failed check clears this option's own inputs at once, even when a
                            // later parent value shows it again.
                            option.inputValues?.onEach { it.isSelected = false }
                            option.clearAllInputValues()
                            continue
                        }

                        if (shouldBreak) break
                    }
                }
            }

            if (!option.visibility) {
                option.inputValues?.onEach { item -> item.isSelected = false }
                option.clearAllInputValues()
            }
        }
    }
    val shouldRemoveIt : ArrayList<ProductOption> = arrayListOf()
    // This pass covers every option, conditional or not, so any option whose visibility is already
    // false is also cleared and returned.
    options.forEach {
        if (!it.visibility) {
            it.inputValues?.onEach { item -> item.isSelected = false }
            it.optionValues?.onEach { item -> item.isSelected = false }
            it.clearAllInputValues()
            shouldRemoveIt.add(it)
        }
    }
    return shouldRemoveIt
}

fun updateAdapterItems(
    adapter: ProductOptionsAdapter,
    itemsShouldRemoveIt: ArrayList<ProductOption>,
    itemsShouldAddIt: ArrayList<ProductOption>,
    items: ArrayList<ProductOption>,
) {
    for (item in itemsShouldRemoveIt) {
        val optionIndex = items.indexOfFirst { option ->
            option.id == item.id
        }

        if (optionIndex >= 0) {
            items.removeAt(optionIndex)
            // Adapter positions run one ahead of items when hasProductInfo, so the notified
            // position adds that offset.
            adapter.notifyItemRemoved(optionIndex + (if (adapter.hasProductInfo) 1 else 0))
        }
    }

    itemsShouldAddIt.forEach {
        // A missing parent gives -1, so the insert lands at index 0.
        val parenIndex = items.indexOfFirst { option ->
            option.id == it.visibilityCondition?.option
        }
        if (!items.contains(it)) {
            // Each insert goes directly after the parent, so reversed input keeps server order:
            // [B, A] inserted after P gives [P, A, B].
            items.add(parenIndex + 1, it)
            // With the parent at 2 and hasProductInfo, the item goes to index 3 and position 4 is
            // notified.
            adapter.notifyItemInserted(parenIndex + (if (adapter.hasProductInfo) 2 else 1))
        } else {
            val index = items.indexOfFirst { option ->
                option.id == it.id
            }
            if (index != -1) {
                // An option already present is replaced by the one with the same id, and the whole
                // list is redrawn.
                items[index]= it
                adapter.notifyDataSetChanged()
            }
        }
    }
}

fun filterVisibleOptions(options: ArrayList<ProductOption>, rawOptions: ArrayList<ProductOption>): ArrayList<ProductOption> {

    val visibleOtions : ArrayList<ProductOption> = arrayListOf()
    // Options come from rawOptions, not items, so conditional options already removed from items
    // can be found again.
    rawOptions.forEach {item ->
        if (item.hasVisibilityCondition() == ProductOption.HasConditionEnum.OnCondition) {
            options.onEach { parent ->

                if (item.visibilityCondition?.option == parent.id) {
                    val parentValues = parent.inputValues ?: arrayListOf()
                    for (value in parentValues) {
                        val valueId = value.id!!
                        val showOption =
                            evaluateCondition(
                                item.visibilityCondition?.operator
                                    ?: ProductOption.ConditionType.Equal,
                                item.visibilityCondition?.value ?: 0,
                                valueId
                            )

                        // Under Equal, any matching parent value adds the option once and
                        // mismatches change nothing. Under NotEqual, the first value equal to the
                        // condition's value hides and drops it and ends that parent's scan.
                        if (showOption) {
                            item.visibility = true
                            if (!visibleOtions.contains(item)) visibleOtions.add(item)
                        } else if (item.visibilityCondition?.operator == ProductOption.ConditionType.NotEqual) {
                            item.visibility = false
                            visibleOtions.remove(item)
                            break
                        }
                    }
                }
            }
        }
    }
    // The reversal makes updateAdapterItems' after-parent inserts come out in raw order.
    return ArrayList(visibleOtions.asReversed())
}
