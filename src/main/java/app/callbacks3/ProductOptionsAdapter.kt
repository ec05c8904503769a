/*
 * Renders a product's configurable options as a RecyclerView list, with one row per ProductOption
 * plus an optional leading quantity row, and passes user input back through callback properties.
 * getItemViewType maps each option to a FieldsType ordinal. onCreateViewHolder builds the matching
 * view or holder for that ordinal, and onBindViewHolder casts the holder back and wires its
 * listeners. Text, date and time rows write straight into the shared option objects' inputField,
 * while radio-style and checkbox rows go through selectOption or applyOptionValueChange, which
 * receive both option lists. notifySummaryChanged recomputes price and stock text from product,
 * items, listSkus, selectedCode and totalPrice and pushes it to onSummaryChanged.
 */
package app.callbacks3

import app.util.addRequiredMarker
import app.util.getPrimaryColor
import app.util.replaceOptionValue
import app.util.formatTotalPrice
import app.util.formatSkuPrice
import app.util.applyOptionValueChange

import app.product.options.OptionListView
import app.product.options.ProductOptionChoiceView
import app.product.options.CheckboxOptionsView
import app.product.options.ProductOptionSelectView
import app.product.options.ImageOptionView
import app.product.options.MapViewHolder
import app.product.options.TextInputViewHolder
import app.product.options.LottieLoaderViewHolder
import app.product.options.CheckboxOptionViewHolder
import app.product.options.SingleOptionViewHolder
import app.product.options.TimeOptionView
import app.product.options.DatetimeOptionView
import app.product.options.DateInputOptionView
import app.product.options.ProductOptionViewHolder
import app.product.options.ProductOptionCheckboxViewHolder

import listeners.OptionUploadListener
import app.adapters.EmptyViewHolder
import androidx.core.widget.doAfterTextChanged
import app.icons.IconFontType
import localization.wordLanguages
import androidx.core.content.ContextCompat
import app.databinding2.ItemMapBinding
import app.databinding2.ImageTextBinding
import app.databinding2.CheckboxOptionBinding
import app.databinding2.QuantityRowBinding
import app.databinding2.SearchFieldBinding
import app.databinding2.BaseProgressBinding2

import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption

import androidx.recyclerview.widget.RecyclerView

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elmerio.R

import java.util.ArrayList

/**
 * items drives the rows and is changed in place by bind callbacks. itemsFromServer is used only as
 * an argument, next to items, to replaceOptionValue and applyOptionValueChange. languageWords
 * supplies the localized labels shown in the rows.
 */
class ProductOptionsAdapter(
    private val items: ArrayList<ProductOption>,
    private val itemsFromServer: ArrayList<ProductOption>,
    private val languageWords: LanguageWords
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Called with the option id when the root of a file row is clicked; a null id is sent as 0.
     */
    var fileUploader: OptionUploadListener? = null
    /**
     * Called from an image row's remove action with that row's option id.
     */
    var imageUploader: OptionUploadListener? = null
    /**
     * Called from an image row's upload action with the option id; the checkbox rows use the
     * holder's own property of the same name, not this one.
     */
    var onOptionSelected : ((Long) -> Unit)? = null
    /**
     * Passed to formatTotalPrice and formatSkuPrice; it may stay null.
     */
    var listSkus: ArrayList<BaseProduct.Sku>? = null
    /**
     * Receives the option id and name when a color picker row is tapped.
     */
    var onOptionImageClick :  ((Long?, String?) -> Unit)? = null
    /**
     * Receives the option id and its optionValues when a file row's select button is tapped.
     */
    var onOptionClick :  ((Long?, ArrayList<ProductOption.OptionValue>?) -> Unit)? = null
    /**
     * Receives three strings from notifySummaryChanged: the total computed with hasPendingChange
     * and a stock callback, the same total computed with false and no callback, and the SKU price.
     */
    var onSummaryChanged : ((String, String, String) -> Unit)? = null

    /**
     * Fired only from the stock callback of the first formatTotalPrice call in
     * notifySummaryChanged.
     */
    var onQuantityChanged :((Boolean?, Long?, Int?) -> Unit)? = null
    /**
     * Fired by map rows; in this adapter the third argument is always true.
     */
    var onValueChanged : ((Long?, String?, Boolean?) -> Unit)? = null

    /**
     * Chooses the widget for Radio rows. It is read in both onCreateViewHolder and
     * onBindViewHolder, so it must not change while holders built under the other value are still
     * attached; otherwise the bind cast finds no match and the row stays unbound.
     */
    var useCompactRadio: Boolean = false
    /**
     * Source for the quantity row; binding that row writes maxQuantity and selectedProductQuantity
     * back into this object.
     */
    var product = BaseProduct()
    /**
     * Passed unchanged to both formatTotalPrice calls.
     */
    var totalPrice: Double = 0.0
    /**
     * Passed to the formatters and to the radio, digital code and checkbox binds.
     */
    var selectedCode = ""
    /**
     * Reaches only the first formatTotalPrice call; the second call always gets false.
     */
    var hasPendingChange: Boolean? = false
    /**
     * When true, position 0 is the quantity row and every option sits one position later.
     */
    var hasProductInfo = true
    /**
     * Controls availability display in the option rows; in the quantity row, false makes
     * updateButtons receive true whatever isAvailable holds.
     */
    var showAvailability = true

    /**
     * Finds the option whose optionValues contains item (indexOfFirst gives -1 when none does) and
     * lets replaceOptionValue update the lists and this adapter. Auto selections skip the summary
     * refresh. Every row click in onBindViewHolder passes false, so clicks always refresh it.
     */
    fun selectOption(item: ProductOption.OptionValue, isAuto: Boolean) {
        replaceOptionValue(
            items.indexOfFirst {
                // If two options hold an equal value, the first one in items wins.
                it.optionValues?.contains(item) == true
            },
            this,
            item,
            items,
            itemsFromServer,
            isAuto
        )
        if (!isAuto) {
            notifySummaryChanged()
        }
    }

    /**
     * If onSummaryChanged is null, the safe call skips evaluating its arguments, so neither
     * formatter runs and onQuantityChanged is not fired.
     */
    fun notifySummaryChanged() {
        onSummaryChanged?.invoke(
            formatTotalPrice(
                product.customizedSkuQuantity,
                product.availableQuantity,
                selectedCode,
                items,
                listSkus,
                product.selectedProductQuantity,
                totalPrice,
                hasPendingChange,
                product.unlimitedQuantity
            ) { inStock, skuId, stock ->
                onQuantityChanged?.invoke(inStock, skuId, stock)
            },
            formatTotalPrice(
                product.customizedSkuQuantity,
                product.availableQuantity,
                selectedCode,
                items,
                listSkus,
                product.selectedProductQuantity,
                totalPrice,
                false,
                product.unlimitedQuantity,
                null
            ),
            formatSkuPrice(
                selectedCode,
                items,
                listSkus,
                product.selectedProductQuantity,
                product.regularPrice
            )
        )
    }

    /**
     * Example: 3 options with hasProductInfo true give 4 rows; with it false they give 3.
     */
    override fun getItemCount() = items.size + (if (hasProductInfo) 1 else 0)

    override fun getItemId(position: Int) = items[position].id ?: position.toLong()

    /**
     * Returns an ordinal that onCreateViewHolder and onBindViewHolder turn back into a FieldsType
     * through FieldsType.entries.
     */
    override fun getItemViewType(position: Int): Int {
        // The header type is returned only when the quantity row is enabled.
        if (position == 0 && hasProductInfo) return FieldsType.ProductInfo.ordinal

        // Example: with the header enabled, position 3 maps to items[2]; without it, position 3
        // maps to items[3].
        val option = items[position - (if (hasProductInfo) 1 else 0)]
        // Any kind the when does not list, including ProductInfo coming from an option, becomes
        // None.
        return when (FieldsType.fromValue(option.type, true, option.displayType)) {
            FieldsType.Radio -> FieldsType.Radio.ordinal
            FieldsType.RadioColor -> FieldsType.RadioColor.ordinal
            FieldsType.RadioImage -> FieldsType.RadioImage.ordinal
            FieldsType.RadioCountry -> FieldsType.RadioCountry.ordinal
            FieldsType.DigitalCode -> FieldsType.DigitalCode.ordinal
            FieldsType.Image -> FieldsType.Image.ordinal
            FieldsType.Text -> FieldsType.Text.ordinal
            FieldsType.Textarea -> FieldsType.Textarea.ordinal
            FieldsType.Number -> FieldsType.Number.ordinal
            FieldsType.Checkbox -> FieldsType.Checkbox.ordinal
            FieldsType.Time -> FieldsType.Time.ordinal
            FieldsType.Datetime -> FieldsType.Datetime.ordinal
            FieldsType.Date -> FieldsType.Date.ordinal
            FieldsType.Map -> FieldsType.Map.ordinal
            FieldsType.File -> FieldsType.File.ordinal
            FieldsType.ColorPicker -> FieldsType.ColorPicker.ordinal
            else -> FieldsType.None.ordinal
        }
    }

    /**
     * Every holder is cast with as?, so a holder of another class makes the cast null and the row
     * is left as created, with no error.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fieldType = getItemViewType(position)
        if (fieldType == FieldsType.ProductInfo.ordinal) {
            (holder as? ProductOptionCheckboxViewHolder)?.apply {
                // The quantity change handler below calls this lambda, so each quantity change
                // refreshes the summary.
                adapter = { notifySummaryChanged() }
                val item = product

                binding.titleView.text = wordLanguages(languageWords, "quantity")

                // The quantity controls show only when isHiddenQuantity is exactly false (null
                // hides them) and maxQuantity is not 1; otherwise the whole container is hidden.
                if (item.isHiddenQuantity == false && item.maxQuantity != 1) {
                    val quantityView = binding.quantityView
                    // checked belongs to the holder, so updateButtons runs on the first bind of
                    // each holder only, not on later rebinds.
                    if (!checked) {
                        quantityView.updateButtons(
                            if (showAvailability) item.isAvailable ?: false else true
                        )
                        checked = true
                    }
                    // Example: maxQuantity 0 with availableQuantity 12 becomes 12. If
                    // availableQuantity is null, maxQuantity becomes null and the next check sets
                    // 999, but only when unlimitedQuantity is exactly false.
                    if (item.maxQuantity == 0) {
                        item.maxQuantity = item.availableQuantity
                    }
                    if (item.unlimitedQuantity == false && item.maxQuantity == null) {
                        item.maxQuantity = 999 // Maximum quantity if not set
                    }

                    // Setting product data to render correct buttons
                    binding.quantityView.bindProduct(item)

                    /** initialize quantity */
                    quantityView.quantity =
                        if (item.quantity != null && item.quantity == 0) {
                            // A product quantity of 0 displays 1; selectedProductQuantity changes
                            // only once the user changes the quantity.
                            1
                        } else {
                            item.selectedProductQuantity
                        }

                    // Writes the new quantity into product before the summary refresh, so the
                    // formatters see it.
                    quantityView.onChangeQuantity = { quantity -> item.selectedProductQuantity = quantity; adapter?.invoke() }
                } else {
                    binding.containerLayout.visibility = View.GONE
                }
            }
        } else {
            // Same offset as in getItemViewType.
            val option = items[position - (if (hasProductInfo) 1 else 0)]

            // Recomputes the same value as fieldType.
            when (FieldsType.entries[getItemViewType(position)]) {
                FieldsType.Radio -> {
                    // Must match the choice made in onCreateViewHolder, because the two branches
                    // expect different holder shapes.
                    if (useCompactRadio) {
                        (holder.itemView as? OptionListView)?.apply {
                            onItemClick = { value, _ -> selectOption(value, false) }
                            bind(
                                option,
                                showAvailability,
                                selectedCode
                            )
                        }
                    } else {
                        (holder as? SingleOptionViewHolder)?.apply {
                            onItemSelected = { value, _, _ ->
                                selectOption(value, false)
                            }
                            bind(option, showAvailability, selectedCode, languageWords)
                        }
                    }
                }

                // Color, image and country rows all send the tapped value through selectOption as
                // a user choice.
                FieldsType.RadioColor -> {
                    (holder.itemView as? ProductOptionSelectView)?.apply {
                        onItemClick = { value, _ -> selectOption(value, false) }
                        bind(option, showAvailability)
                    }
                }

                FieldsType.RadioImage -> {
                    (holder.itemView as? ProductOptionChoiceView)?.apply {
                        onItemClick = { value, _ -> selectOption(value, false) }
                        bind(
                            option,
                            product.features?.availabilityNotify,
                            showAvailability
                        )
                    }
                }

                FieldsType.RadioCountry -> {
                    (holder.itemView as? CheckboxOptionsView)?.apply {
                        onItemClick = { value, _ -> selectOption(value, false) }
                        bind(option)
                    }
                }

                // Digital code rows reuse OptionListView but bind a filtered copy of the option.
                FieldsType.DigitalCode -> {
                    (holder.itemView as? OptionListView)?.apply {
                        onItemClick = { value, _ ->
                            selectOption(value, false)
                        }
                        // keep only the values available for the option's visibility condition
                        val item = option.copy(
                            optionValues = option.optionValues?.filter {
                                it.availableValues?.contains(option.visibilityCondition?.value) == true
                            }?.toCollection(ArrayList())
                        )
                        bind(
                            item,
                            showAvailability,
                            selectedCode
                        )
                    }
                }

                FieldsType.Image -> {
                    (holder.itemView as? ImageOptionView)?.apply {
                        // Upload goes to onOptionSelected and removal goes to imageUploader, each
                        // with the option id.
                        onUploadImageClick = { optionId ->
                            onOptionSelected?.invoke(optionId)
                        }
                        onRemoveImageClick = { optionId ->
                            imageUploader?.invoke(optionId)
                        }
                        bind(option, languageWords)
                    }
                }

                FieldsType.Text, FieldsType.Textarea, FieldsType.Number -> {
                    (holder as? TextInputViewHolder)?.apply {
                        // Stores the trimmed text in the shared option, so it survives recycling
                        // and can be read back from items.
                        textAdapter = {
                            option.inputField = it
                        }
                        with(binding) {
                            searchLabel.text = option.name
                            if (option.required == true) {
                                searchLabel.addRequiredMarker()
                            }
                            // A new watcher is added on every bind, and the one from the previous
                            // bind is removed first.
                            (searchEditText.tag as? TextWatcher)?.let {
                                searchEditText.removeTextChangedListener(it)
                            }
                            // setText runs after the old watcher is removed and before the new one
                            // is attached. Restoring the stored text therefore fires neither
                            // watcher, and a previously bound option's value is not written into
                            // this one.
                            searchEditText.setText(option.inputField)
                            searchEditText.hint = option.description
                            // doAfterTextChanged returns the watcher it adds, and the tag keeps it
                            // for removal on the next bind. Example: typing "ab " stores "ab".
                            searchEditText.tag = searchEditText.doAfterTextChanged {
                                textAdapter?.invoke(it.toString().trim())
                            }
                        }
                    }
                }

                FieldsType.Checkbox -> {
                    (holder as? CheckboxOptionViewHolder)?.apply {
                        // Any checkbox change refreshes the summary.
                        onCheckedChanged = { notifySummaryChanged() }
                        // Inside apply, onOptionSelected is the holder's property. The option
                        // index is found the same way as in selectOption, and isSelected tells
                        // applyOptionValueChange whether to add or drop the value.
                        onOptionSelected = { value, isSelected -> applyOptionValueChange(items.indexOfFirst { it.optionValues?.contains(value) == true }, this@ProductOptionsAdapter, value, items, itemsFromServer, isSelected) }
                        bind(
                            option,
                            showAvailability,
                            selectedCode,
                            languageWords
                        )
                    }
                }

                FieldsType.Time -> {
                    (holder.itemView as? TimeOptionView)?.apply {
                        // The picked time goes straight into inputField; the second callback
                        // argument is ignored, as in the date and datetime rows.
                        onSetTime = { value, _ -> option.inputField = value }
                        languageWords = this@ProductOptionsAdapter.languageWords
                        setData(option)
                    }
                }

                FieldsType.Datetime -> {
                    (holder.itemView as? DatetimeOptionView)?.apply {
                        onSetTime = { value, _ -> option.inputField = value }
                        setData(option)
                    }
                }

                FieldsType.Date -> {
                    (holder.itemView as? DateInputOptionView)?.apply {
                        onSetDate = { value, _ -> option.inputField = value }
                        languageWords = this@ProductOptionsAdapter.languageWords
                        setData(option)
                    }
                }

                FieldsType.Map -> {
                    (holder as? MapViewHolder)?.apply {
                        // The third argument is dropped, so onValueChanged always receives true.
                        // The card icon below calls this lambda with the option name as the second
                        // argument.
                        mapOptions = { item, location, _ ->
                            onValueChanged?.invoke(item, location, true)
                        }
                        this.option = option

                        with(binding) {
                            cardIcon.background = ContextCompat.getDrawable(
                                root.context,
                                R.drawable.option_card_background
                            )
                            cardIcon.iconFontType = IconFontType.REMIX_ICONS
                            cardIcon.title =
                                languageWords.pages.cart["detect_location"]
                            cardIcon.setIconColor(getPrimaryColor())
                            val hintText = option.description

                            subtitleText.visibility =
                                if (!hintText.isNullOrEmpty()) View.VISIBLE else View.GONE
                            subtitleText.text = hintText

                            val label = option.name
                            titleText.text = label
                            if (option.required == true) {
                                titleText.addRequiredMarker()
                            }

                            addressText.iconFontType = IconFontType.REMIX_ICONS
                            // The choice of layout depends on inputValues, but the address line
                            // depends on inputField. With inputValues set and inputField empty,
                            // the map card shows and the address line is not touched.
                            val hasLocation = !option.inputValues.isNullOrEmpty()

                            if (hasLocation) {
                                if (option.inputField.isNotEmpty()) {
                                    addressText.visibility = View.VISIBLE
                                    addressText.title = option.inputField
                                }
                                mapCard.visibility = View.VISIBLE
                                cardIcon.visibility = View.GONE

                                // Each bind that has a location posts one showLocation call to the
                                // main thread, run 500 ms later.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    { showLocation() },
                                    500L
                                )

                            } else {
                                // Without a location, only the detect-location card is shown.
                                mapCard.visibility = View.GONE
                                cardIcon.visibility = View.VISIBLE
                                addressText.visibility = View.GONE
                            }
                            cardIcon.setOnClickListener(
                                { mapOptions?.invoke(option.id, option.name, false) }
                            )
                        }
                    }
                }

                FieldsType.File -> {
                    (holder as? LottieLoaderViewHolder)?.apply {
                        animationCallback = { id, values ->
                            onOptionClick?.invoke(id, values)
                        }
                        animationListener = {
                            fileUploader?.invoke(it)
                        }
                        // Inside with(binding), languageWords refers to the binding's property, so
                        // the adapter's value is taken into a local first.
                        val words = this@ProductOptionsAdapter.languageWords

                        with(binding) {
                            languageWords = words
                            val hintText = option.description
                            uploadCancel.visibility =
                                if (!hintText.isNullOrEmpty()) View.VISIBLE else View.GONE
                            uploadCancel.text = hintText
                            val label = option.name
                            title.text = label
                            if (option.required == true) {
                                title.addRequiredMarker()
                            }

                            uploadingProgressBar.iconFontType = IconFontType.REMIX_ICONS
                            uploadingProgressBar.title =
                                words.common.elements["select"]
                            uploadingProgressBar.setIcon("\uf249")
                            uploadingProgressBar.setIconColor(getPrimaryColor())

                            // The select button reports the option id and values; the root click
                            // below reports only the id, with 0 for null.
                            uploadingProgressBar.setOnClickListener(
                                { animationCallback?.invoke(option.id, option.optionValues) }
                            )

                            root.setOnClickListener(
                                { animationListener?.invoke(option.id ?: 0L) }
                            )

                            //check image is null
                            if (option.imagesUrl.isNullOrEmpty() || option.imagesUrl?.get(0)?.url == null) {
                                actionsButton.visibility = View.GONE
                                uploadingProgressBar.visibility = View.VISIBLE
                            }

                            // This runs after the image check, so a non-empty inputField wins: the
                            // actions show and the select button hides even when no image URL
                            // exists.
                            if (option.inputField.isNotEmpty()) {
                                actionsButton.visibility = View.VISIBLE
                                uploadingProgressBar.visibility = View.GONE
                                //file name set
                                uploadingProgress.text = option.inputField
                                //check if upload is completed
                                if (option.uploadProgress == 0) {
                                    // A progress of 0 means no upload is running: the icon shows
                                    // and the file name may use two lines.
                                    icon.visibility = View.VISIBLE
                                    extendedOptions.visibility = View.GONE
                                    uploadingText.visibility = View.GONE
                                    uploadingProgress.setLines(2)
                                } else {
                                    icon.visibility = View.GONE
                                    extendedOptions.visibility = View.VISIBLE
                                    uploadingText.visibility = View.VISIBLE
                                    uploadingProgress.setLines(1)
                                }
                            }
                            //check if there is upload progress
                            if (option.uploadProgress != 0) {
                                //show progress bar and update it
                                uploadingText.text =
                                    words.common.uploader["uploading"]
                                // Example: progress 40 shows the bar at 40 with the uploading
                                // text. Progress 100 sets the bar to 100, and the next block swaps
                                // in the completed message and brings the icon back.
                                view.visibility = View.VISIBLE
                                view.setProgress(option.uploadProgress)
                            }

                            // This check comes after the progress block, so at 100 it overrides
                            // the icon and extended options set for any non-zero value above.
                            if (option.uploadProgress == 100) {
                                icon.visibility = View.VISIBLE
                                extendedOptions.visibility = View.GONE
                                //set upload completed message
                                uploadingText.text =
                                    words.common.uploader["upload_completed"]
                            }
                        }
                    }
                }

                FieldsType.ColorPicker -> {
                    (holder as? ProductOptionViewHolder)?.apply {
                        // A tap reports the option id and name through onOptionImageClick.
                        adapter = { id, name -> onOptionImageClick?.invoke(id, name) }
                        with(binding) {
                            subtitleView.visibility =
                                if (option.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            subtitleView.text = option.description

                            titleView.text = option.name
                            if (option.required == true) {
                                titleView.addRequiredMarker()
                            }

                            // A non-empty inputField must be a string Color.parseColor accepts,
                            // such as "#FF0000", or parseColor throws IllegalArgumentException; an
                            // empty one uses a fixed color resource.
                            imageView.setBackgroundColor(
                                if (option.inputField.isNotEmpty())
                                    Color.parseColor(option.inputField)
                                else ContextCompat.getColor(root.context, 2131099797)
                            )

                            layout.setOnClickListener(
                                { adapter?.invoke(option.id, option.name) }
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The when has no else branch, so every FieldsType entry needs a case. Views built in code are
     * wrapped in EmptyViewHolder and reached again in bind through holder.itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (FieldsType.entries[viewType]) {
            FieldsType.Radio -> {
                // Read again at bind time to pick the matching cast.
                if (useCompactRadio) {
                    EmptyViewHolder(OptionListView(parent.context))
                } else {
                    SingleOptionViewHolder(
                        CheckboxOptionBinding.inflate(
                            LayoutInflater.from(parent.context)
                        )
                    )
                }
            }

            FieldsType.RadioColor -> EmptyViewHolder(ProductOptionSelectView(parent.context))
            FieldsType.RadioImage -> EmptyViewHolder(ProductOptionChoiceView(parent.context))
            FieldsType.RadioCountry -> EmptyViewHolder(CheckboxOptionsView(parent.context))
            FieldsType.DigitalCode -> EmptyViewHolder(OptionListView(parent.context))
            FieldsType.Image -> EmptyViewHolder(ImageOptionView(parent.context))
            // Text, Textarea and Number share one layout; only the isMultiLine or isNumeric flag
            // differs.
            FieldsType.Text -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            FieldsType.Textarea -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                ), isMultiLine = true
            )

            FieldsType.Number -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                ), isNumeric = true
            )

            // Checkbox rows inflate the same binding as non-compact Radio rows but use a different
            // holder class.
            FieldsType.Checkbox -> CheckboxOptionViewHolder(
                CheckboxOptionBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            FieldsType.Time -> EmptyViewHolder(TimeOptionView(parent.context))
            FieldsType.Datetime -> EmptyViewHolder(DatetimeOptionView(parent.context))
            FieldsType.Date -> EmptyViewHolder(DateInputOptionView(parent.context, 0))

            FieldsType.Map -> MapViewHolder(
                ItemMapBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            FieldsType.File -> LottieLoaderViewHolder(
                BaseProgressBinding2.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            FieldsType.ColorPicker -> ProductOptionViewHolder(
                ImageTextBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            // Built only for position 0 when hasProductInfo is true.
            FieldsType.ProductInfo -> ProductOptionCheckboxViewHolder(
                QuantityRowBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            // Unknown option kinds get a blank View, and the bind's else branch leaves it
            // untouched.
            FieldsType.None -> EmptyViewHolder(View(parent.context))
        }
}
