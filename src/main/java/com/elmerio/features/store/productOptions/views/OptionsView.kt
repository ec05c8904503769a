/*
 * Shows a product's options in a list and keeps what the user enters or picks for them.
 * bindProduct must run first. It copies the product's options into allOptions and keeps the
 * always-shown ones in visibleOptions. It then hands the host's callbacks to ProductOptionsAdapter
 * and either preselects values from the first in-stock SKU or restores cachedSelectedOptions.
 * After that, the host pushes results of picker, upload and location flows back through the update
 * and set methods, which find the option by id in visibleOptions and refresh its row.
 * getSelectedOptionsList turns visibleOptions back into SelectedOption entries, and price text
 * reaches the host through onTotalCostChange.
 */
package com.elmerio.features.store.productOptions.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.callbacks3.ProductOptionsAdapter
import app.databinding2.RecyclerPanelBinding
import app.datastore.CurrencyPrefsWriter
import app.util.StoreSettingsReader
import app.util.dpToPx
import app.util.filterVisibleOptions
import app.util.formatSkuPrice
import app.util.formatTotalPrice
import app.util.hideUnmetOptions
import app.util.isRtlLanguage
import app.util.trimSuffix
import app.util.updateAdapterItems
import app.views.InjectableConstraintLayout
import decorations.SpacingDecoration
import listeners.OptionUploadListener
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * settingsManager, currencyDataStore and languageWords are lateinit and are read in bindProduct
 * and in price updates, so they must be injected before either runs.
 */
class OptionsView(context: Context, attrs: AttributeSet?) :
    InjectableConstraintLayout(context, attrs, 14) {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    /**
     * Receives three strings from updateTotalCost: the total formatted with the dash-for-zero
     * setting, the same total with that setting off, and the SKU price. bindProduct also hands it
     * to adapter.onSummaryChanged.
     */
    internal var onTotalCostChange: ((String, String, String) -> Unit)? = null

    //image Options
    internal var onUploadImageClick: ((optionId: Long) -> Unit)? = null
    /**
     * Handed to adapter.onQuantityChanged in bindProduct. Like the other callbacks here, it must
     * be set before bindProduct, because the adapter gets the reference held at that moment.
     */
    internal var availableQuantity: ((Boolean?, Long?, Int?) -> Unit)? = null

    // map options
    internal var onSetLocationClick: ((optionId: Long?, optionName: String?, isRequired: Boolean?) -> Unit)? =
        null

    // file options
    internal var onUploadFileClick: ((optionId: Long?, optionValues: ArrayList<ProductOption.OptionValue>?) -> Unit)? =
        null

    //color provider options
    internal var onSelectColorClick: ((optionId: Long?, optionName: String?) -> Unit)? = null

    // check product availability
    internal var onGetProductAvailability: ((Boolean?) -> Unit)? = null

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    /**
     * Set only by bindProduct. updateTotalCost reads it, so calling setProductQuantity before
     * binding throws UninitializedPropertyAccessException.
     */
    private lateinit var product: BaseProduct

    @Inject
    lateinit var currencyDataStore: CurrencyPrefsWriter

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * Read from sarFlowA on first use, which is the first bindProduct, and then cached by lazy, so
     * later changes to that value are not shown.
     */
    private val userCurrencySymbol: String by lazy {
        currencyDataStore.sarFlowA.value
    }
    /**
     * Options the adapter shows, in display order. Every per-option update method finds its target
     * here by id, so an option missing from this list cannot be updated.
     */
    internal val visibleOptions = arrayListOf<ProductOption>()
    /**
     * Every option from the product, including conditional ones. It is passed to the adapter as
     * itemsFromServer and used to match cached selections by id.
     */
    private val allOptions = arrayListOf<ProductOption>()
    /**
     * Receives the two list objects above, which bindProduct clears and refills rather than
     * replacing.
     */
    internal val adapter = ProductOptionsAdapter(
        items = visibleOptions,
        itemsFromServer = allOptions,
        languageWords = languageWords
    )
    internal var fromProductDetails: Boolean = true

    /**
     * Reads through the adapter's product, so it only makes sense after bindProduct has set it.
     */
    internal val quantity: Int
        get() = adapter.product.selectedProductQuantity

    /**
     * For each visible DigitalCodeValue option, gives every value an availableValues list. That
     * list holds the ids of the other options linked to SKUs that contain this value and have
     * stock above zero, with null stock counted as zero. For example, value 10 with SKUs {10,3
     * stock 2}, {10,4 stock 0} and {11,5 stock 1} gets [3]. setSkusList later matches the country
     * choice against these lists.
     */
    private fun setOptionValueAvailableCountries(listSkus: ArrayList<BaseProduct.Sku>?) {
        // A null SKU list leaves every option untouched.
        listSkus?.let { skus ->
            val countries = visibleOptions.filter { it.displayType == ProductOption.DisplayType.DigitalCodeValue }
            countries.forEach { country ->
                country.optionValues?.forEach { optionValue ->
                    val filteredSkus = skus.filter { sku ->
                        sku.relatedOptions?.contains(optionValue.id) == true && (sku.stockQuantity
                            ?: 0) > 0
                    }
                    // Ids are not de-duplicated: two in-stock SKUs that both pair with option 3
                    // give [3, 3].
                    val allCountriesIds = filteredSkus.flatMap { sku ->
                        sku.relatedOptions?.filter { it != optionValue.id } ?: emptyList()
                    }
                    optionValue.availableValues = ArrayList(allCountriesIds.map { it.toLong() })
                }

                // Marks the option as shown only on a condition. updateCountryVisibility switches
                // it back to Always once selections exist.
                country.apply {
                    setVisibilityCondition(ProductOption.HasConditionEnum.OnCondition)
                }
                // Writes the edited instance back into allOptions at the slot holding the same id.
                val ind = allOptions.indexOfFirst { it.id == country.id }
                allOptions[ind] = country
            }
        }
    }

    /**
     * Preselects values from the first SKU whose stock is above zero, with null stock counted as
     * in stock. Nothing is preselected when no such SKU exists, and an option whose inputValues is
     * null gets nothing because values are added to that list.
     */
    private fun setSkusList(skuList: ArrayList<BaseProduct.Sku>?) {

        skuList?.find { (it.stockQuantity ?: 1) > 0 }?.let { sku ->
            visibleOptions.forEach { option ->
                if (option.displayType == ProductOption.DisplayType.DigitalCodeValue) {
                    // For DigitalCodeValue options the SKU is not used. Values whose
                    // availableValues contain the id stored in visibilityCondition qualify.
                    // Because the add only happens while inputValues is empty, just the first
                    // qualifying value is added, and it is not flagged isSelected.
                    option.optionValues?.filter { it.availableValues?.contains(option.visibilityCondition?.value) == true }
                        ?.onEach { countryOption ->
                            if (option.inputValues.isNullOrEmpty()) option.inputValues?.add(
                                countryOption
                            )
                        }
                } else {
                    // Other options take their first value whose id appears in the SKU's
                    // relatedOptions; a null value id is matched as 0.
                    option.optionValues?.find { optionValue ->
                        sku.relatedOptions?.contains(
                            optionValue.id ?: 0L
                        ) == true
                    }?.let {
                        // Skips the value when a radio option already holds an input, so a
                        // restored radio choice is kept. Checkbox and other types still get the
                        // SKU value appended.
                        if (!(option.inputValues.isNullOrEmpty() == false && option.type == "radio")) {
                            // Country values go into inputValues without being flagged isSelected.
                            if (option.displayType != ProductOption.DisplayType.Country) it.isSelected =
                                true
                            option.inputValues?.add(it)
                        }

                    }
                }
            }
        }
    }

    init {
        // Inflates the panel and attaches it to this layout, then plugs in the shared adapter with
        // 8 dp spacing on every side of each item.
        RecyclerPanelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        ).run {
            itemsList.adapter = adapter
            val spacing = 8f.dpToPx()
            itemsList.addItemDecoration(
                SpacingDecoration(
                    start = spacing,
                    top = spacing,
                    end = spacing,
                    bottom = spacing,
                )
            )
        }
    }

    /**
     * Turns the current input of each visible option into SelectedOption entries, choosing the
     * shape by FieldsType; options with no input add nothing. Several branches use !! on option
     * and value ids, so a missing id throws NullPointerException here.
     */
    internal fun getSelectedOptionsList(): ArrayList<SelectedOption> {
        val list = arrayListOf<SelectedOption>()
        visibleOptions.forEach {
            when (FieldsType.fromValue(it.type, true)) {
                FieldsType.Checkbox -> {
                    var name = ""
                    val checkboxIds = arrayListOf<Long>()
                    // Collects the ids and builds a name with a leading space and a trailing
                    // separator per value, the Arabic comma for RTL languages. For example, Red
                    // and Blue give " Red, Blue,", which trimSuffix then receives with that same
                    // separator.
                    it.inputValues?.forEach { checkboxValue ->
                        checkboxIds.add(checkboxValue.id!!)
                        name += " ${checkboxValue.name}${if (isRtlLanguage()) "،" else ","}"
                    }

                    if (checkboxIds.isNotEmpty()) {
                        list.add(
                            SelectedOption(
                                id = it.id!!,
                                name = it.name,
                                value = checkboxIds as Any,
                                valueName = name.trimSuffix(if (isRtlLanguage()) "،" else ","),
                                outOfStock = false
                            )
                        )
                    }
                }

                // The colour string in inputField is both value and valueName; setOptionColor is
                // what fills it.
                FieldsType.ColorPicker -> {
                    if (it.inputField.isNotEmpty()) {
                        list.add(
                            SelectedOption(
                                id = it.id!!,
                                value = it.inputField as Any,
                                name = it.name,
                                valueName = it.inputField,
                                outOfStock = false,
                                color = true
                            )
                        )
                    }
                }

                // Free-entry types send the typed text as value and set no valueName.
                FieldsType.Text, FieldsType.Textarea, FieldsType.Number, FieldsType.Date, FieldsType.Datetime, FieldsType.Time -> {
                    if (it.inputField.isNotEmpty()) {
                        list.add(
                            SelectedOption(
                                id = it.id!!,
                                value = it.inputField as Any,
                                name = it.name,
                                outOfStock = false
                            )
                        )
                    }
                }

                // One entry per non-empty URL. The contains check uses SelectedOption equality, so
                // a repeated URL for the same option is added once.
                FieldsType.Image -> {
                    // return unique image option
                    it.imagesUrl?.forEach { image ->
                        if (!image.url.isNullOrEmpty()) {
                            val option = SelectedOption(
                                id = it.id!!,
                                value = image.url!!,
                                name = it.name,
                                outOfStock = false,
                                file = false,
                                isImage = true
                            )
                            if (!list.contains(option)) list.add(option)
                        }
                    }
                }

                // Unlike images, an entry is made even for a null URL. valueName is the last path
                // segment, e.g. "/cache/docs/menu.pdf" gives "menu.pdf", and a null URL gives an
                // empty name.
                FieldsType.File -> {
                    // return unique File option
                    if (!it.imagesUrl.isNullOrEmpty()) {
                        it.imagesUrl?.forEach { image ->
                            val option = SelectedOption(
                                id = it.id!!,
                                value = image.url,
                                name = it.name,
                                valueName = File(image.url ?: "").name,
                                outOfStock = false,
                                file = true
                            )
                            if (!list.contains(option)) list.add(option)
                        }
                    }
                }


                // The value is the list of displayValue strings, which setOptionLocation writes as
                // latitude then longitude, and valueName is the address kept in inputField. Every
                // input value needs a displayValue, or the !! throws.
                FieldsType.Map -> {
                    val inputFields = arrayListOf<String>()
                    it.inputValues?.mapTo(inputFields) { option ->
                        option.displayValue!!
                    }
                    if (inputFields.isNotEmpty()) {
                        list.add(
                            SelectedOption(
                                id = it.id!!,
                                value = inputFields as Any,
                                name = it.name,
                                valueName = it.inputField,
                                outOfStock = false,
                                isLocation = true
                            )
                        )
                    }
                }

                else -> {
                    // Remaining types, radio among them, yield one entry per option. The first
                    // input value creates it, each later one overwrites its value and flags, and
                    // name keeps growing. For example, values A with id 5 then B with id 7 leave
                    // value 7 and valueName "AB". Country options use the value's displayValue
                    // instead and put its name in displayName.
                    var name = ""
                    if (!it.inputValues.isNullOrEmpty()) {
                        it.inputValues?.forEach { optionValue ->
                            name += optionValue.name
                            // Searches the whole result list by option id, so an earlier entry
                            // with the same id is the one updated.
                            val selectedOption = list.find { selected -> selected.id == it.id }
                            if (selectedOption != null) {
                                selectedOption.value = optionValue.id!!
                                selectedOption.valueName = when (it.displayType) {
                                    ProductOption.DisplayType.Country -> optionValue.displayValue
                                    else -> name
                                }
                                selectedOption.outOfStock = optionValue.isOutOfStock ?: false
                                selectedOption.radioColor = it.displayType == ProductOption.DisplayType.Color
                                selectedOption.isImage = it.displayType == ProductOption.DisplayType.Image
                                selectedOption.displayName = when (it.displayType) {
                                    ProductOption.DisplayType.Country -> optionValue.name
                                    // Image display types expose the value's image as displayName.
                                    ProductOption.DisplayType.Image -> optionValue.image
                                    else -> null
                                }
                            } else {
                                list.add(
                                    SelectedOption(
                                        id = it.id!!,
                                        value = optionValue.id!!,
                                        name = it.name,
                                        valueName = when (it.displayType) {
                                            ProductOption.DisplayType.Country -> optionValue.displayValue
                                            else -> name
                                        },
                                        outOfStock = optionValue.isOutOfStock ?: false,
                                        radioColor = it.displayType == ProductOption.DisplayType.Color,
                                        isImage = it.displayType == ProductOption.DisplayType.Image,
                                        displayName = when (it.displayType) {
                                            ProductOption.DisplayType.Country -> optionValue.name
                                            ProductOption.DisplayType.Image -> optionValue.image
                                            else -> null
                                        }
                                    )
                                )
                            }
                        }
                    }
                }

            }
        }
        return list
    }

    /**
     * Needs bindProduct to have run, since it reads the lateinit product. Both totals come from
     * the same inputs except shouldReturnDashForZero, which follows the store setting for the
     * first and is off for the second. The third string is the SKU price, falling back to
     * regularPrice.
     */
    private fun updateTotalCost() {
        onTotalCostChange?.invoke(
            formatTotalPrice(
                hasSku = product.customizedSkuQuantity,
                quantity = product.availableQuantity,
                userCurrencySymbol = adapter.selectedCode,
                items = visibleOptions,
                skus = adapter.listSkus,
                quantityCount = adapter.product.selectedProductQuantity,
                fallbackPrice = adapter.totalPrice,
                shouldReturnDashForZero = settingsManager.isPriceAsDashShown(),
                isUnlimited = product.unlimitedQuantity
            ),
            formatTotalPrice(
                hasSku = product.customizedSkuQuantity,
                quantity = product.availableQuantity,
                userCurrencySymbol = adapter.selectedCode,
                items = visibleOptions,
                skus = adapter.listSkus,
                quantityCount = adapter.product.selectedProductQuantity,
                fallbackPrice = adapter.totalPrice,
                shouldReturnDashForZero = false,
                isUnlimited = product.unlimitedQuantity
            ),
            formatSkuPrice(
                userCurrencySymbol = adapter.selectedCode,
                items = visibleOptions,
                skus = adapter.listSkus,
                quantity = adapter.product.selectedProductQuantity,
                fallbackPrice = product.regularPrice
            )
        )
    }


    /**
     * Replaces the option's images with this single one; an unknown id does nothing. The adapter
     * position is the list index plus one when hasProductInfo is set.
     */
    fun updateOptionImage(image: ImageModel, optionId: Long) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            visibleOptions[index].imagesUrl?.clear()
            visibleOptions[index].imagesUrl?.add(image)
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /**
     * Removes the images and the shown file name, so getSelectedOptionsList no longer reports an
     * Image or File entry for this option.
     */
    fun clearOptionImages(optionId: Long) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            visibleOptions[index].imagesUrl?.clear()
            visibleOptions[index].inputField = ""
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /**
     * Re-binds only adapter position 0.
     */
    fun setMaxQuantity(maxValue: Int?) {
        adapter.notifyItemChanged(0)
    }

    /**
     * Must run before the other public methods. It stores the product and flags, hands the current
     * callbacks to the adapter, rebuilds both option lists, restores or preselects choices, then
     * refreshes the whole list and reports prices. If argProduct.options is null, only callbacks
     * and flags change; the lists, hasProductInfo and prices stay as they were.
     */
    fun bindProduct(
        argProduct: BaseProduct,
        showProductInfo: Boolean,
        fromProductDetails: Boolean,
        radioColorEnabled: Boolean
    ) {
        this.fromProductDetails = fromProductDetails
        this.product = argProduct

        // The adapter gets the callback references held now, so a callback assigned on this view
        // after bindProduct does not reach the adapter until the next bind.
        adapter.onQuantityChanged = availableQuantity
        adapter.onSummaryChanged = onTotalCostChange
        adapter.onOptionSelected = onUploadImageClick
        adapter.imageUploader = OptionUploadListener(this, 0)
        adapter.onValueChanged = onSetLocationClick
        adapter.onOptionClick = onUploadFileClick
        adapter.fileUploader = OptionUploadListener(this, 1)
        adapter.onOptionImageClick = onSelectColorClick
        // Reads the same price-as-dash setting that updateTotalCost uses for its first total.
        adapter.hasPendingChange = settingsManager.isPriceAsDashShown()
        adapter.showAvailability = fromProductDetails

        argProduct.options?.let { options ->
            allOptions.clear()
            allOptions.addAll(options)

            visibleOptions.clear()
            // Only options whose visibility condition is Always and whose name is not "splitter"
            // are shown at first; conditional ones stay only in allOptions.
            visibleOptions.addAll(
                argProduct.copyOption(allOptions).filter {
                    it.hasVisibilityCondition() == ProductOption.HasConditionEnum.Always && it.name != "splitter"
                }
            )
            // Runs after the visible list is filled because it works on visibleOptions, and before
            // setSkusList, which reads the availableValues it writes.
            setOptionValueAvailableCountries(argProduct.skus)
            adapter.useCompactRadio = radioColorEnabled
            adapter.listSkus = argProduct.skus
            adapter.product = argProduct
            adapter.product.selectedProductQuantity = argProduct.selectedProductQuantity
            adapter.selectedCode = userCurrencySymbol
            // From product details, the base price is salePrice when on sale, else price;
            // elsewhere the discount's specialPrice comes between those two. For example, a
            // product not on sale with specialPrice 80 and price 100 gives 80 here but 100 from
            // details. Null amounts become 0.0.
            adapter.totalPrice =
                when {
                    (fromProductDetails) -> when {
                        argProduct.isOnSale == true -> argProduct.salePrice ?: 0.0
                        else -> argProduct.price ?: 0.0
                    }

                    argProduct.isOnSale == true -> argProduct.salePrice ?: 0.0
                    argProduct.discountDetails?.specialPrice?.amount != null -> argProduct.discountDetails?.specialPrice?.amount
                        ?: 0.0

                    else -> argProduct.price ?: 0.0
                }

            // Fresh state means cachedSelectedOptions is an empty list and SKUs exist; then
            // choices come from product.selectedOptions and the first in-stock SKU. A null cache
            // takes the else branch, where nothing is restored.
            if (argProduct.cachedSelectedOptions?.isEmpty() == true && argProduct.skus?.isNotEmpty() == true) {
                // Must precede setSkusList, which filters country values by the
                // visibilityCondition value set here.
                updateCountryVisibility(product = argProduct, updateSelectedOptions = true)
                setSkusList(argProduct.skus)
            } else {
                // Formats stored numbers with US digits, no grouping and no fraction digits, so a
                // value decoded as 12.0 becomes "12" for toLong.
                val format = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
                format.applyPattern("############")
                val list = arrayListOf<ProductOption>()
                argProduct.cachedSelectedOptions?.forEach { selectedOption ->
                    val option = allOptions.find { it.id == selectedOption.id }
                    when (FieldsType.fromValue(option?.type, !fromProductDetails)) {
                        // The saved value id is normalised, looked up among optionValues, flagged
                        // isSelected and added to inputValues if missing; an id matching no value
                        // is ignored.
                        FieldsType.Radio -> {
                            if (option?.displayType == ProductOption.DisplayType.DigitalCodeValue) {
                                selectedOption.value?.let {
                                    val selectedValue = format.format(it).toLong()
                                    val selectedOptionValue =
                                        option?.optionValues?.find {
                                            it.id == selectedValue
                                        }
                                    selectedOptionValue?.let { optionValue ->
                                        optionValue.isSelected = true
                                        if (option?.inputValues?.contains(optionValue) != true) option?.inputValues?.add(
                                            optionValue
                                        )
                                    }
                                }
                            } else {
                                selectedOption.value?.let {
                                    val selectedValue = format.format(it).toLong()
                                    val selectedOptionValue =
                                        option?.optionValues?.find {
                                            it.id == selectedValue
                                        }
                                    selectedOptionValue?.let { optionValue ->
                                        optionValue.isSelected = true
                                        if (option?.inputValues?.contains(optionValue) != true) option?.inputValues?.add(
                                            optionValue
                                        )
                                    }
                                }
                            }

                        }

                        // The value must be a list of ids. Each is normalised and matched the same
                        // way, and a value that is not a list restores nothing.
                        FieldsType.Checkbox -> {
                            (selectedOption.value as? ArrayList<*>)?.forEach {
                                val selectedValue = format.format(it).toLong()
                                val selectedOptionValue =
                                    option?.optionValues?.find { optionValue -> optionValue.id == selectedValue }

                                selectedOptionValue?.let { optionValue ->
                                    optionValue.isSelected = true
                                    if (option?.inputValues?.contains(optionValue) != true) option?.inputValues?.add(
                                        optionValue
                                    )
                                }
                            }
                        }

                        // The saved value's string form is kept as the image URL.
                        FieldsType.Image -> {
                            option?.imagesUrl?.add(ImageModel(url = selectedOption.value.toString()))
                        }

                        // The whole string is stored as the URL, while the shown name first drops
                        // a leading "[" and a trailing "]", e.g. "[/tmp/a.pdf]" gives "a.pdf".
                        FieldsType.File -> {
                            option?.imagesUrl?.add(ImageModel(url = selectedOption.value.toString()))
                            option?.inputField =
                                File(selectedOption.value.toString().removePrefix("[").removeSuffix("]")).name
                        }

                        // The value must be an ArrayList, or the cast throws ClassCastException.
                        // Each string is re-added as a displayValue entry, skipping equal ones
                        // already present, and inputField takes valueName, else the value's string
                        // form.
                        FieldsType.Map -> {
                            if ((selectedOption.value as ArrayList<String>).isNotEmpty()) {
                                (selectedOption.value as ArrayList<String>).forEach {
                                    val value = ProductOption.OptionValue(displayValue = it)
                                    if (option?.inputValues?.contains(value) != true) option?.inputValues?.add(
                                        value
                                    )
                                }
                            }
                            option?.inputField =
                                selectedOption.valueName ?: selectedOption.value.toString()
                        }

                        // The value must be a String; an empty string leaves inputField unchanged.
                        FieldsType.ColorPicker -> {
                            if ((selectedOption.value as String).isNotEmpty()) option?.inputField =
                                selectedOption.value.toString()
                        }

                        // Typed entries come back as the value's string form.
                        FieldsType.Date, FieldsType.Datetime, FieldsType.Time, FieldsType.Text, FieldsType.Textarea, FieldsType.Number -> {
                            option?.inputField = selectedOption.value.toString()
                        }

                        else -> {}
                    }
                    // Every matched option is collected, even when its type hit no branch above.
                    option?.apply { list.add(this) }
                }
                // A restored option replaces the visible entry with the same id; options not shown
                // at first are not added here.
                list.forEach { newOption ->
                    val ind =
                        visibleOptions.indexOfFirst { option -> option.id == newOption.id }.takeIf { it != -1 }
                    ind?.let { index ->
                        if (index >= 0 && index < visibleOptions.size) {
                            visibleOptions[index] = newOption
                        }
                    }
                }
                // Uses the cached selections rather than product.selectedOptions, since
                // updateSelectedOptions is false.
                updateCountryVisibility(product = argProduct, updateSelectedOptions = false)
                updateAdapterItems(
                    adapter,
                    hideUnmetOptions(visibleOptions),
                    filterVisibleOptions(visibleOptions, allOptions),
                    visibleOptions
                )
            }

            // Set before the full refresh; the row offsets in the per-option update methods depend
            // on it.
            adapter.hasProductInfo = showProductInfo
            adapter.notifyDataSetChanged()

            updateTotalCost()
        }
    }

    /**
     * Finds the first visible Country and DigitalCodeValue options, makes the value option shown
     * Always, and stores the chosen country's value id as its visibilityCondition value. Nothing
     * happens when the chosen selections are null or empty. Only Double and Long ids are kept,
     * e.g. 3.0 becomes 3; any other type sets it to null.
     */
    fun updateCountryVisibility(product: BaseProduct, updateSelectedOptions: Boolean) {
        val selectedOptions = if (updateSelectedOptions) product.selectedOptions else product.cachedSelectedOptions
        if (selectedOptions?.isNotEmpty() == true) {
            val countryOption = visibleOptions.find { it.displayType == ProductOption.DisplayType.Country }
            val countryValueOption = visibleOptions.find { it.displayType == ProductOption.DisplayType.DigitalCodeValue }

            // Applied whenever selections exist, even if none of them is for the country option.
            countryValueOption?.setVisibilityCondition(ProductOption.HasConditionEnum.Always)
            val selectedVisibilityCondition = selectedOptions.find { it.id == countryOption?.id }?.value
            if (selectedVisibilityCondition != null) {
                countryValueOption?.visibilityCondition?.value = when(selectedVisibilityCondition) {
                    is Double -> selectedVisibilityCondition.toLong()
                    is Long -> selectedVisibilityCondition.toLong()
                    else -> null
                }
            }
        }
    }

    /**
     * Either argument may be null: a file sets the shown name, and an image replaces the option's
     * images.
     */
    fun updateOptionFile(file: File?, image: ImageModel?, optionId: Long) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            file?.let {
                visibleOptions[index].inputField = it.name
            }

            image?.let {
                visibleOptions[index].imagesUrl?.clear()
                visibleOptions[index].imagesUrl?.add(it)
            }
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /** The map option's "detect location" action: the device's last known location goes into the option [optionId]. */
    fun takeLastLocation(optionId: Long?) {
        // The location arrives later in a success listener. A null last location leaves the option
        // unchanged, and the option is looked up by id only when the location arrives.
        com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context)
            .lastLocation.addOnSuccessListener { location ->
                location?.let { setOptionLocation(doubleArrayOf(it.latitude, it.longitude), null, optionId) }
            }
    }

    /**
     * Replaces the option's input with two values, latitude then longitude as strings, e.g. [24.7,
     * 46.6] gives "24.7" and "46.6"; getSelectedOptionsList sends these for Map options. A null
     * address keeps the previous inputField text.
     */
    fun setOptionLocation(theLatLng: DoubleArray, address: String?, optionId: Long?) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            visibleOptions[index].inputValues?.clear()
            visibleOptions[index].inputValues?.add(
                ProductOption.OptionValue(
                    displayValue = theLatLng.first().toString()
                )
            )
            visibleOptions[index].inputValues?.add(
                ProductOption.OptionValue(
                    displayValue = theLatLng.last().toString()
                )
            )
            address?.let {
                visibleOptions[index].inputField = address
            }
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /**
     * A null colour is stored as black, "#000000".
     */
    fun setOptionColor(optionId: Long?, color: String?) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            visibleOptions[index].inputField = color ?: "#000000"
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /**
     * Stores the progress on the option for its row to draw; an unknown id does nothing.
     */
    fun updateUploadProgress(progress: Int, optionId: Long) {
        val index = visibleOptions.indexOfFirst { it.id == optionId }.takeIf { it != -1 }
        index?.let {
            visibleOptions[it].uploadProgress = progress
            adapter.notifyItemChanged(index + if (adapter.hasProductInfo) 1 else 0)
        }
    }

    /**
     * Changes the quantity on the adapter's product and recomputes all three price strings;
     * bindProduct must have run first.
     */
    fun setProductQuantity(quantity: Int) {
        adapter.product.selectedProductQuantity = quantity
        updateTotalCost()
    }
}
