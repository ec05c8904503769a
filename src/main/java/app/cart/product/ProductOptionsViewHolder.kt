/*
 * Binds one cart line into a RecyclerView row. bind fills the name, price, image, quantity, note,
 * upload and offer controls, wires their taps to callback fields the owner assigns, and then calls
 * bindProduct. bindProduct writes the product's saved selections back onto its option definitions
 * and merges them by option id. It then decides whether a required or conditionally shown option
 * is still empty, and shows either an edit label or a row of chips built from the selections. The
 * chips go to one adapter that the holder owns and reuses on every bind, and products with
 * consisted products skip the options part entirely.
 */
package app.cart.product

import app.cart.CartActionLambda
import app.cart.CartFragmentAction
import app.cart.CartOptionsLambda
import app.analytics2.AnalyticsTracker
import app.cart.viewholders.createRoundedDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.codePointToString
import app.util.getCornerRadiiForLocale
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.lightenColor
import app.util.dpToPx
import app.util.toSizeSpecWithDefaults
import app.util.trimSuffix
import helpers.getWord
import app.util.formatCurrency
import app.util.ImageLoader
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import com.elmerio.models.SelectedOption
import app.databinding2.ProductItemBinding
import com.elmerio.R
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import lookup.WordLookup

/**
 * Row holder whose init styles the options area once per view. bind then runs for each product
 * shown in the row, and the callbacks below must be assigned before it runs.
 */
class ProductOptionsViewHolder(val binding: ProductItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Callbacks supplied by the owner. Because they are lateinit, reading one before it is
     * assigned throws UninitializedPropertyAccessException. The shown code reads optionImage on a
     * quantity change, optionBadge through onItemClick, optionMedia and optionPrice on offer taps,
     * and optionHint and optionMapView on chip taps.
     */
    lateinit var optionTitles: (Long) -> Unit
    lateinit var optionSelector: CartFragmentAction
    lateinit var optionBadge: (Any?) -> Unit
    lateinit var optionPrice: CartActionLambda
    lateinit var optionQuantity: CartActionLambda
    lateinit var optionImage: CartOptionsLambda
    lateinit var optionMedia: (Any?) -> Unit
    lateinit var optionNote: CartActionLambda
    lateinit var optionHint: CartActionLambda
    lateinit var optionMapView: CartActionLambda
    /** A tap on the row ([ProductRemoveClickListener]'s kinds other than 0), its product, its bundle's products. */
    var onItemClick: ((BaseProduct) -> Unit)? = null
    var onProductClick: ((BaseProduct) -> Unit)? = null
    var onConsistedProductsClick: ((ArrayList<BaseProduct>?) -> Unit)? = null
    /** The currency of the row's prices. */
    var currency: String = ""
    /**
     * One chip adapter per holder. Each bindProduct that reaches the chip step clears and refills
     * its items and replaces its listener, so chips from a previously bound product are dropped.
     */
    val adapter = SelectedOptionChipsAdapter()

    var enabled: Boolean = true
    var labelText: String = ""

    init {
        // The row fills the parent's width and wraps its content height.
        val param = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)
        binding.root.layoutParams = param
        binding.rvSelectedOptions.adapter = adapter
        // Chips flow in rows from the start edge and wrap onto a new line when a row is full
        // (flexWrap 1).
        binding.rvSelectedOptions.layoutManager = FlexboxLayoutManager(
            binding.rvSelectedOptions.context, FlexDirection.ROW
        ).apply {
            flexWrap = 1
            justifyContent = JustifyContent.FLEX_START
        }

        // Header background is a rounded shape tinted with the primary color lightened by 0.9. Its
        // radii are then replaced by the array getCornerRadiiForLocale builds from two 8dp values
        // and two zero values for the current locale.
        val dr = UiFactory.createRoundedDrawable(
            cornerRadius = applyDimensionUnit(8f, DimensionUnit.DP),
            backgroundColor = getPrimaryColor().lightenColor(0.9f)
        )
        dr.setCornerRadii(
            getCornerRadiiForLocale(
                applyDimensionUnit(8f, DimensionUnit.DP),
                applyDimensionUnit(8f, DimensionUnit.DP),
                0f,
                0f
            )
        )
        binding.layoutOptionsHeader.background=dr
        binding.tvOptionsTitle.setTitleColor(getPrimaryColor())
        binding.tvOptionsTitle.setIconColor(getPrimaryColor())
        binding.tvArrowIcon.setTextColor(getPrimaryColor())
        // The arrow glyph depends only on whether the default locale's language is Arabic;
        // codePointToString turns the chosen code point into the displayed text.
        binding.tvArrowIcon.text =
            if (Locale.getDefault().language == "ar") codePointToString(60004) else codePointToString(60014)


    }

    /**
     * Fills the options area and mutates the product's own option objects. Matching option values
     * get isSelected and are appended to inputValues, and inputField and imagesUrl are set, so
     * these objects already carry the selections on later binds.
     */
    fun bindProduct(product: BaseProduct, translation: LanguageWords) {
        val isIndividual =
            product.consistedProducts.isNullOrEmpty()

        val hasOptions =
            !product.options.isNullOrEmpty()

        // A product with consisted products is a bundle: it shows the group tag and never the
        // options area. The options area needs an individual product with at least one option.
        binding.tvProductGroup.isVisible = !isIndividual

        binding.layoutOptions.isVisible = isIndividual && hasOptions


        // Bundles stop here; everything below applies only to individual products.
        if (product.consistedProducts.isNullOrEmpty().not()) {
            return
        }
        val selectedOptions = product.selectedOptions;
        val allOptions = product.options ?: arrayListOf()
        val finalOptions = arrayListOf<ProductOption>()
        // Formats a number with no grouping and no fraction in US digits. An id that arrives as a
        // double such as 12.0 becomes "12" and then 12L, which can be compared with option value
        // ids.
        val numberFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        numberFormat.applyPattern("############")


        val filteredOptions = arrayListOf<ProductOption>()
        // Each saved selection is matched to its option definition by id. A selection whose id
        // matches no option is never collected, because only a found option reaches
        // filteredOptions.
        selectedOptions?.forEach { option ->
            val actualOption = allOptions.find { it.id == option.id }
            val type = FieldsType.fromValue(actualOption?.type, true)
            when (type) {
                FieldsType.Radio -> {
                    // A radio selection holds one numeric id; the option value with that id is
                    // marked selected.
                    val value = numberFormat.format(option.value).toLong()
                    actualOption
                        ?.optionValues
                        ?.find { it.id != null && it.id == value }
                        ?.let {
                            it.isSelected = true
                            // The contains check keeps inputValues free of duplicates, because
                            // this branch runs again every time the same product is bound.
                            if (actualOption?.inputValues?.contains(it) == false) {
                                actualOption?.inputValues?.add(it)
                            }
                        }
                }

                FieldsType.Checkbox -> {
                    // A checkbox selection holds a list of ids, each normalized through
                    // numberFormat; [3.0, 8.0] selects values 3 and 8. A value that is not a list
                    // selects nothing.
                    val values = (option.value as? ArrayList<*>)
                    values?.forEach { id ->
                        val optionValue = numberFormat.format(id).toLong()
                        actualOption
                            ?.optionValues
                            ?.find { it.id != null && it.id == optionValue }
                            ?.let {
                                it.isSelected = true
                                // Only add if not already in the list
                                if (actualOption?.inputValues?.contains(it) == false) {
                                    actualOption?.inputValues?.add(it)
                                }
                            }
                    }

                }

                // Color and image swatches hold a single id and take the same steps as a radio.
                FieldsType.RadioColor, FieldsType.RadioImage -> {
                    val value = numberFormat.format(option.value).toLong()
                    actualOption
                        ?.optionValues
                        ?.find { it.id != null && it.id == value }
                        ?.let {
                            it.isSelected = true
                            if (actualOption?.inputValues?.contains(it) == false) {
                                actualOption?.inputValues?.add(it)
                            }
                        }
                }

                FieldsType.Image -> {
                    // The first list element is the uploaded address. It is added to imagesUrl
                    // only when no entry already has that url, so rebinding does not duplicate it.
                    val imageValue = (option.value as? ArrayList<*>)?.get(0).toString()
                    if (actualOption?.imagesUrl?.none { it.url == imageValue } == true) {
                        actualOption?.imagesUrl?.add(
                            ImageModel(
                                imageValue = imageValue
                            )

                        )
                    }
                    // The shown name is the last path segment. A value ["up/a/c.png"] prints as
                    // "[up/a/c.png]", removePrefix and trimSuffix strip the brackets, and
                    // File.name yields "c.png".
                    actualOption?.inputField = File(
                        option.value.toString().removePrefix("[").trimSuffix("]")
                    ).name
                }

                FieldsType.Text,
                FieldsType.Textarea,
                FieldsType.Time,
                FieldsType.Datetime,
                FieldsType.Date,
                FieldsType.Number -> {
                    // Text-like fields show the first list element as text; an empty list gives an
                    // empty string.
                    actualOption?.inputField =
                        (option.value as? ArrayList<*>)?.let { if (it.isEmpty()) "" else it[0] }.toString()
                }

                FieldsType.Map -> {
                    // Map values are a list of coordinate strings. When the list is non-empty, its
                    // first two entries replace inputValues, in that order.
                    val coordinate = option.value as ArrayList<String>
                    if (coordinate.isNotEmpty()) {
                        actualOption?.inputValues?.clear()
                        actualOption?.inputValues?.add(
                            ProductOption.OptionValue(valueField = coordinate[0])
                        )
                        actualOption?.inputValues?.add(
                            ProductOption.OptionValue(valueField = coordinate[1])
                        )

                    }
                    // Shows the description stored with the selection (its displayName); without
                    // one, the translated "attached_location" word is used.
                    actualOption?.inputField = option.mapDescription
                        ?: WordLookup.find(translation, "attached_location") as String
                }

                // Files take the same steps as images: the first element is added to imagesUrl
                // when new, and the file name goes into inputField.
                FieldsType.File -> {
                    val fileValue = (option.value as? ArrayList<*>)?.get(0).toString()
                    if (actualOption?.imagesUrl?.none { it.url == fileValue } == true) {
                        actualOption?.imagesUrl?.add(
                            ImageModel(
                                imageValue = fileValue
                            )
                        )
                    }
                    actualOption?.inputField = File(
                        option.value.toString().removePrefix("[").trimSuffix("]")
                    ).name
                }

                FieldsType.ColorPicker -> {
                    // The picked color is the first list element as text.
                    actualOption?.inputField =
                        (option.value as? ArrayList<*>)?.get(0).toString()
                }

                else -> {}
            }

            // Every found option is collected, including one whose branch changed nothing.
            actualOption?.let { filteredOptions.add(it) }
        }




        // Merges by option id, keeping first-seen order and the latest occurrence. Selections for
        // ids 5, 7, 5 give [5, 7], with index 0 taking the option from the second 5.
        filteredOptions.forEach { option ->
            val index = finalOptions.indexOfFirst { it.id == option.id }
            if (index in 0..<finalOptions.size) {
                finalOptions[index] = option
            } else {
                finalOptions.add(option)
            }
        }


        // Full option list used by the pending check, built by copyOption after the selections
        // above were written into the options.
        val options = product.copyOption(product.options ?: arrayListOf())


        // An option is pending when it is required but left empty, or when a selected
        // value of another option makes it visible and it is left empty.
        val hasPendingRequiredOptions = if (finalOptions.isEmpty()) {
            // Nothing selected yet: pending if any option is required.
            options.any { it.required == true }
        } else {
            // For each selected option, the row is pending when that option is always visible,
            // required, and has no text, no images and no chosen values. Otherwise the inner check
            // over all options decides.
            finalOptions.any { pOption ->
                val isAlwaysVisible =
                    (pOption.hasVisibilityCondition() == ProductOption.HasConditionEnum.Always)

                if (isAlwaysVisible && pOption.required == true) {
                    val noTextInput = pOption.inputField.isEmpty()
                    val noImageInput = pOption.imagesUrl?.isEmpty() == true
                    val noSelectedValues = pOption.inputValues?.isEmpty() == true

                    if (noTextInput && noImageInput && noSelectedValues) {
                        return@any true
                    }
                }
                // True when some option is empty and either it is required, or its visibility
                // condition points at pOption and the value it names is selected in pOption. Empty
                // means no chosen values, no text and no images, with inputValues and imagesUrl
                // non-null. Since required options are tested for every pOption, any empty
                // required option makes the row pending once at least one option is selected.
                options.any { option ->
                    val conditionValue = if (option.visibilityCondition?.option == pOption.id) {
                        pOption.inputValues
                            ?.find { it.id == option.visibilityCondition?.value }
                    } else {
                        null
                    }

                    val isEmptyInput = option.inputValues?.isEmpty() == true
                            && option.inputField.isEmpty()
                            && option.imagesUrl?.isEmpty() == true

                    if (conditionValue != null && conditionValue.isSelected) {
                        isEmptyInput
                    } else {
                        isEmptyInput && option.required == true
                    }
                }

            }
        }

        // Update the label based on the pending status
        with(binding.tvEditProduct) {
            // When pending, the label reads the cart's "item_options" word on a pill with a 1.5dp
            // pending-colored stroke. Otherwise it reads "quick_edit" on a plain pill; both pills
            // use a 120dp corner radius.
            if (hasPendingRequiredOptions) {
                title = translation.pages
                    .cart["item_options"]

                val accentColor = getThemeColor(R.color.cart_options_pending_background)
                background = UiFactory.createRoundedDrawable(
                    strokeThickness = 1.5f.dpToPx(),
                    strokeColor = getThemeColor(R.color.cart_options_pending_stroke),
                    backgroundColor = accentColor,
                    cornerRadius = applyDimensionUnit(120f, DimensionUnit.DP)
                )
            } else {
                title = translation.getWord("quick_edit")
                background = UiFactory.createRoundedDrawable(
                    cornerRadius = applyDimensionUnit(120f, DimensionUnit.DP),
                    backgroundColor = getThemeColor(2131099886)
                )
            }
        }

        val currentSelectedOptions = product.selectedOptions
        // Counts selections that have nothing filled. Only list values qualify, when the list is
        // empty or its first element prints as an empty string; non-list values always count as
        // filled.
        val emptySelections = currentSelectedOptions.filter { item ->
            if (item.value !is ArrayList<*>) return@filter false
            val value = item.value as? ArrayList<*>
            value.isNullOrEmpty() || value[0].toString().isEmpty()
        }
        // When every selection is empty, or there are none, only the edit label shows and no chips
        // are built. For example, 3 selections that are all [] or [""] give 3 - 3 = 0.
        val hasNoFilledSelections = product.selectedOptions.size - emptySelections.size == 0
        if (hasNoFilledSelections) {
            binding.tvEditProduct.isVisible = true
            binding.layoutSelectedOptions.isVisible = false
            return
        }
        // At least one selection is filled, so the chips replace the edit label.
        binding.tvEditProduct.isVisible = false
        binding.layoutSelectedOptions.isVisible = true
        binding.layoutSelectedOptions.apply {
            isVisible = true
            background = UiFactory.createRoundedDrawable(
                cornerRadius = applyDimensionUnit(120f, DimensionUnit.DP),
                backgroundColor = getThemeColor(2131099886)
            )
        }

        val selectedOption = arrayListOf<SelectedOption>()
        // Builds chips from the merged options in finalOptions order, one chip per option at most.
        finalOptions.forEach {
            when (FieldsType.fromValue(it.type, true)) {
                FieldsType.Radio,
                FieldsType.Checkbox,
                -> {
                    // Every selected value of a radio or checkbox goes into a single chip for its
                    // option, with later values appended after " , ", so Red then Blue gives "Red
                    // , Blue". Only the first value's color, image and stock flag reach the chip.
                    it.optionValues?.forEach { optionValue ->
                        if (optionValue.isSelected) {
                            val existing = selectedOption.find { selected -> selected.id == it.id }
                            if (existing != null) {
                                existing.valueName = existing.valueName + " , " + optionValue.name
                            } else {
                                selectedOption.add(
                                    SelectedOption(
                                        id = it.id,
                                        name = it.name,
                                        valueName = if (it.displayType == ProductOption.DisplayType.Color) {
                                            // Color-displayed values show their displayValue as
                                            // the chip text, while imageOrName carries the value's
                                            // name.
                                            optionValue.displayValue
                                        } else {
                                            optionValue.name
                                        },
                                        isOutOfStock = optionValue.isOutOfStock ?: false,
                                        isColor = it.displayType == ProductOption.DisplayType.Color,
                                        isImage = it.displayType == ProductOption.DisplayType.Image,
                                        imageOrName =
                                            when (it.displayType) {
                                                ProductOption.DisplayType.Image -> optionValue.image
                                                ProductOption.DisplayType.Color -> optionValue.name
                                                else -> null
                                            },
                                    ),
                                )
                            }
                        }
                    }
                }

                FieldsType.Date,
                FieldsType.Datetime,
                FieldsType.Text,
                FieldsType.Textarea,
                FieldsType.Number,
                FieldsType.Time,
                -> {
                    // Text, number, date and time fields add a chip only when they hold text.
                    if (it.inputField.isNotEmpty()) {
                        selectedOption.add(
                            SelectedOption(
                                id = it.id,
                                name = it.name,
                                valueName = it.inputField,
                                isOutOfStock = false,
                             ),
                        )
                    }
                }

                // A color picker chip sets isColorPicker, which the SelectedOption factory below
                // folds into the model's color flag.
                FieldsType.ColorPicker -> {
                    if (it.inputField.isNotEmpty()) {
                        selectedOption.add(
                            SelectedOption(
                                id = it.id,
                                name = it.name,
                                valueName = it.inputField,
                                isOutOfStock = false,
                                isColorPicker = true,
                            ),
                        )
                    }
                }

                // Image, Map and File options always add a chip. Images and files use a translated
                // placeholder, and the map chip shows the description set in the first loop.
                FieldsType.Image -> {
                    selectedOption.add(
                        SelectedOption(
                            id = it.id,
                            name = it.name,
                            valueName = WordLookup.find(translation, "attached_image") as String,
                            isOutOfStock = false,
                            isImage = true
                        ),
                    )
                }

                FieldsType.Map -> {
                    selectedOption.add(
                        SelectedOption(
                            id = it.id,
                            name = it.name,
                            valueName = it.inputField, // Use the description We set in the loop
                            isOutOfStock = false,
                            isMap = true,
                        ),
                    )
                }

                FieldsType.File -> {
                    selectedOption.add(
                        SelectedOption(
                            id = it.id,
                            name = it.name,
                            valueName = WordLookup.find(translation, "attached_file") as String,
                            isOutOfStock = false,
                            isFile = true
                        ),
                    )
                }

                else -> {}
            }
        }
        // Items are replaced wholesale, followed by a full refresh, on every bind that reaches
        // this point.
        adapter.apply {
            items.clear()
            items.addAll(selectedOption)
            notifyDataSetChanged()
            // Replaced on each bind, so a tap acts on the product bound last. The label's
            // visibility is checked when the tap happens, not when the listener is set.
            listener = { position, data ->
                when {
                    // When the edit label is visible, a tap opens the hint flow with a copy of the
                    // item holding a copy of its options; otherwise the first chip opens it with
                    // the item itself and any other chip goes to optionMapView.
                    binding.tvEditProduct.isVisible -> optionHint(
                        product.copy(options = product.copyOption(product.options ?: arrayListOf())),
                    )

                    position == 0 -> {
                        optionHint(
                            product,
                        )
                    }

                    else -> {
                        optionMapView(
                            product
                        )
                    }
                }
            }
        }

        // Shown only when there are more than two chips, as the count beyond the first two: 5
        // chips give "+ 3". The text is set even while the view is hidden.
        binding.tvMoreOptions.isVisible = selectedOption.size > 2
        binding.tvMoreOptions.text = "+ ${selectedOption.size - 2}"
    }

    /**
     * The cart item: its name, image, price and quantity, then the summary of its chosen options.
     * A new quantity is saved with the item's note and options ([optionImage]).
     */
    fun bind(product: BaseProduct, analyticsTracker: AnalyticsTracker?, currency: String, translation: LanguageWords) {
        // A null tracker leaves any tracker kept from an earlier bind in place.
        analyticsTracker?.let { optionMapViewTracker = it }
        binding.titleText.text = product.name
        // Price is formatted in the row's currency; a null price shows an empty title.
        binding.priceWithIcon.setTitle(product.price?.formatCurrency(currency, 0) ?: "")
        ImageLoader.loadImage(binding.productImage, product.image)
        binding.quantityView.apply {
            // The cap is 99 for unlimited products, or when maxQuantity is missing or not
            // positive. A maxQuantity of 5 caps at 5 and a maxQuantity of 0 caps at 99; quantity
            // defaults to 1.
            maxQuantity = if (product.unlimitedQuantity == true) 99 else product.maxQuantity?.takeIf { it > 0 } ?: 99
            quantity = product.quantity ?: 1
            // Each change forwards the product id (0 when null), its note (empty when null), the
            // new quantity and the current selections to optionImage.
            onChangeQuantity = { newQuantity ->
                optionImage(product.id ?: 0L, product.notes ?: "", newQuantity, product.selectedOptions)
            }
        }
        // Stores the currency so the holder's other code can read it after binding.
        this.currency = currency
        // Row taps reach optionBadge through onItemClick.
        onItemClick = { optionBadge(it) }
        // The row itself gets a kind-1 listener; the remove button below gets kind 0 of the same
        // listener type.
        binding.root.setOnClickListener(ProductRemoveClickListener(product, this, 1))
        // The line's note and images, where the store lets the product take them: their sheets open
        // through the row's actions 1 and 2.
        binding.noteButton.isVisible = product.note == true
        // The button title is the saved note when it is non-empty, otherwise the translated
        // "add_note" text.
        binding.noteButton.setTitle(product.notes?.takeIf { it.isNotEmpty() } ?: translation.pages.products["add_note"].orEmpty())
        binding.noteButton.setOnClickListener { ProductActionHandler(product, this, 1)(it) }
        binding.imagesButton.isVisible = product.uploadFile == true
        // The title appends the uploaded file count in parentheses, so two files show the upload
        // text followed by "(2)".
        binding.imagesButton.setTitle("${translation.pages.cart["upload_image"].orEmpty()} (${product.uploadedFiles.orEmpty().size})")
        binding.imagesButton.setOnClickListener { ProductActionHandler(product, this, 2)(it) }
        binding.btnRemove.setOnClickListener(ProductRemoveClickListener(product, this, 0))
        // The product's first offer: its title shows the offer ([optionMedia]); its price asks the
        // store for the product's offers and shows the bank offers among them ([optionPrice]).
        val offer = product.allOffers?.firstOrNull()
        // The offer label is hidden when the product has no offers.
        binding.discountText.isVisible = offer != null
        binding.discountText.text = offer?.title
        binding.discountText.setOnClickListener { optionMedia(offer) }
        // Price taps do nothing without an offer.
        binding.priceWithIcon.setOnClickListener { if (offer != null) optionPrice(product) }
        // Runs last, after the callbacks and tap handlers above are in place.
        bindProduct(product, translation)
    }

    /** The analytics the cart's rows report to. */
    var optionMapViewTracker: AnalyticsTracker? = null
}

/** The options part of the row under the names the holder gives it. */
private val ProductItemBinding.rvSelectedOptions get() = recyclerView
/**
 * Aliases that give the generated binding's views the names the holder uses; layoutBadge is
 * reached both as layoutOptionsHeader and as optionBadge.
 */
private val ProductItemBinding.layoutOptionsHeader get() = layoutBadge
private val ProductItemBinding.tvOptionsTitle get() = ratingWithIcon
private val ProductItemBinding.tvArrowIcon get() = iconTertiary
private val ProductItemBinding.tvProductGroup get() = tagView
private val ProductItemBinding.layoutOptions get() = layoutFooter
private val ProductItemBinding.tvEditProduct get() = shippingWithIcon
private val ProductItemBinding.layoutSelectedOptions get() = layoutActions
private val ProductItemBinding.tvMoreOptions get() = subtitleText
private val ProductItemBinding.btnRemove get() = iconPrimary
private val ProductItemBinding.noteButton get() = categoryWithIcon
/** The row's badge area: the row's sheets find their activity from it. */
internal val ProductItemBinding.optionBadge get() = layoutBadge
private val ProductItemBinding.imagesButton get() = weightWithIcon

/** A chosen option's chip as the row builds it. */
private fun SelectedOption(
    id: Long?, name: String?, valueName: String?, isOutOfStock: Boolean, isColor: Boolean = false, isImage: Boolean = false,
    imageOrName: String? = null, isColorPicker: Boolean = false, isMap: Boolean = false, isFile: Boolean = false,
) = SelectedOption(id = id, name = name, valueName = valueName, outOfStock = isOutOfStock, color = isColor || isColorPicker,
    file = isFile, isImage = isImage, isLocation = isMap, displayName = imageOrName)

/** An uploaded image or file of an option by its address. */
private fun ImageModel(imageValue: String) = ImageModel(url = imageValue)

/** The description kept with a chosen map location. */
private val SelectedOption.mapDescription: String? get() = displayName
