package app.callbacks3

import app.util.GravityEnd
import app.util.addRequiredMarker
import app.util.getPrimaryColor
import app.util.replaceOptionValue
import app.util.formatTotalPrice
import app.util.formatSkuPrice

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
import app.product.options.FileClickListener

import app.upload.OptionUploadListener
import app.callbacks2.CallbackHandler
import app.adapters.EmptyViewHolder
import app.inapp3.DelayedMapRunnable
import ui.categories.CategoryClickListener
import app.auth.verification.FormTextWatcher
import app.fonts.IconFontType
import app.localization.lookupWord
import app.resources.DrawableResolver
import app.resources.ColorResolver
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
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

class ProductOptionsAdapter(
    private val items: ArrayList<ProductOption>,
    private val itemsFromServer: ArrayList<ProductOption>,
    private val languageWords: LanguageWords
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var fileUploader: OptionUploadListener? = null
    var imageUploader: OptionUploadListener? = null
    var onOptionSelected : ((ProductOption) -> Unit)? = null
    var selectedOptionValues: ArrayList<ProductOption.OptionValue>? = null
    var onOptionImageClick :  ((Any?,Any?) -> Unit)? = null
    var onOptionClick :  ((Any?,Any?) -> Unit)? = null
    var onSummaryChanged : ((Any?,Any?,Any?) -> Unit)? = null

    var onQuantityChanged :((Any?,Any?,Any?) -> Unit)? = null
    var onValueChanged : ((Any?,Any?,Any?) -> Unit)? = null

    var useCompactRadio: Boolean = false
    var product = BaseProduct()
    var totalPrice: Double = 0.0
    var selectedCode = ""
    var hasPendingChange: Boolean? = false
    var hasProductInfo = true
    var showAvailability = true

    /**
     * Finds the option that holds the tapped value and replaces it in items, with itemsFromServer
     * passed along. If no option contains the value, the index passed is -1.
     */
    fun selectOption(item: ProductOption.OptionValue, isAuto: Boolean) {
        replaceOptionValue(
            items.indexOfFirst {
                it.optionValues?.contains(item) == true
            },
            this,
            item,
            items,
            itemsFromServer,
            isAuto
        )
        // Automatic selections skip the summary callback. This keeps a selection made from inside
        // notifySummaryChanged from calling it again.
        if (!isAuto) {
            notifySummaryChanged()
        }
    }

    /**
     * Sends three values to onSummaryChanged. The first is computed with the real pending-change
     * flag and may auto-select values through selectOption. The second is the same total with the
     * flag forced to false and no selection callback. The third is the SKU price from the regular
     * price.
     */
    fun notifySummaryChanged() {
        onSummaryChanged?.invoke(
            formatTotalPrice(
                product.customizedSkuQuantity,
                product.availableQuantity,
                selectedCode,
                items,
                selectedOptionValues,
                product.selectedProductQuantity,
                totalPrice,
                hasPendingChange,
                product.unlimitedQuantity
            ) { value, isAuto ->
                selectOption(value, isAuto)
            },
            formatTotalPrice(
                product.customizedSkuQuantity,
                product.availableQuantity,
                selectedCode,
                items,
                selectedOptionValues,
                product.selectedProductQuantity,
                totalPrice,
                false,
                product.unlimitedQuantity,
                null
            ),
            formatSkuPrice(
                selectedCode,
                items,
                selectedOptionValues,
                product.selectedProductQuantity,
                product.regularPrice
            )
        )
    }

    /**
     * The extra row is the quantity header. It is counted only while hasProductInfo is true, so
     * toggling that flag changes every later position and needs a full refresh.
     */
    override fun getItemCount() = items.size + (if (hasProductInfo) 1 else 0)

    override fun getItemId(position: Int) = items[position].id ?: position.toLong()

    override fun getItemViewType(position: Int): Int {
        // The quantity header is checked before any option lookup, because position 0 has no
        // matching entry in items while the header is shown.
        if (position == 0 && hasProductInfo) return FieldsType.ProductInfo.ordinal

        // With the product-info row at position 0, every option row sits one past its index in
        // items. For example, position 3 maps to items[2] when hasProductInfo is true, and to
        // items[3] when it is false.
        val option = items[position - (if (hasProductInfo) 1 else 0)]
        // The view type is the FieldsType ordinal. onCreateViewHolder and onBindViewHolder turn it
        // back with FieldsType.entries, so each branch here needs a matching branch there. Any
        // unlisted type falls back to None, which gets a bare view and is never bound.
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

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fieldType = getItemViewType(position)
        if (fieldType == FieldsType.ProductInfo.ordinal) {
            (holder as? ProductOptionCheckboxViewHolder)?.apply {
                // The holder calls back into the summary whenever the quantity changes.
                adapter = { notifySummaryChanged() }
                val item = product

                binding.titleView.text = lookupWord(languageWords, "quantity")

                // The quantity row is shown only when the product does not hide quantity and
                // allows more than one unit. A null isHiddenQuantity also hides the row, because
                // only false passes.
                if (item.isHiddenQuantity == false && item.maxQuantity != 1) {
                    val quantityView = binding.quantityView
                    // checked marks a holder whose buttons are already initialised. updateButtons
                    // runs once per holder, not on every rebind.
                    if (!checked) {
                        quantityView.updateButtons(
                            if (showAvailability) item.isAvailable ?: false else true
                        )
                        checked = true
                    }
                    // A max of 0 is replaced by the stock count. This mutates the shared product,
                    // so the change persists after the bind.
                    if (item.maxQuantity == 0) {
                        item.maxQuantity = item.availableQuantity
                    }
                    // A limited product without a max is capped at 999. This runs after the 0
                    // replacement, so a null availableQuantity copied there is also capped.
                    if (item.unlimitedQuantity == false && item.maxQuantity == null) {
                        item.maxQuantity = 999 // Maximum quantity if not set
                    }

                    // Setting product data to render correct buttons
                    binding.quantityView.bindProduct(item)

                    /** initialize quantity */
                    quantityView.quantity =
                        if (item.quantity != null && item.quantity == 0) {
                            1
                        } else {
                            item.selectedProductQuantity
                        }

                    quantityView.onChangeQuantity = CallbackHandler(this, 8)
                } else {
                    binding.containerQuantity.visibility = View.GONE
                }
            }
        } else {
            // The same header offset as getItemViewType applies, so the option matches the view
            // type chosen for this position.
            val option = items[position - (if (hasProductInfo) 1 else 0)]

            when (FieldsType.entries[getItemViewType(position)]) {
                FieldsType.Radio -> {
                    // This must agree with the choice made in onCreateViewHolder. A mismatched
                    // holder makes the safe cast return null and the row is skipped silently.
                    if (useCompactRadio) {
                        (holder.itemView as? OptionListView)?.apply {
                            onItemClick = { selectOption(it, false) }
                            bind(
                                option,
                                showAvailability,
                                selectedCode
                            )
                        }
                    } else {
                        (holder as? SingleOptionViewHolder)?.apply {
                            onItemSelected = { value, isAuto ->
                                selectOption(value, isAuto)
                            }
                            bind(option, showAvailability, selectedCode, languageWords)
                        }
                    }
                }

                FieldsType.RadioColor -> {
                    (holder.itemView as? ProductOptionSelectView)?.apply {
                        onItemClick = { selectOption(it, false) }
                        bind(option, showAvailability)
                    }
                }

                FieldsType.RadioImage -> {
                    (holder.itemView as? ProductOptionChoiceView)?.apply {
                        onItemClick = { selectOption(it, false) }
                        bind(
                            option,
                            product.features?.availabilityNotify,
                            showAvailability
                        )
                    }
                }

                FieldsType.RadioCountry -> {
                    (holder.itemView as? CheckboxOptionsView)?.apply {
                        onItemClick = { selectOption(it, false) }
                        bind(option)
                    }
                }

                FieldsType.DigitalCode -> {
                    (holder.itemView as? OptionListView)?.apply {
                        onItemClick = {
                            selectOption(it, false)
                        }
                        // keep only the values available for the option's visibility condition
                        val item = option.copy().apply {
                            optionValues = option.optionValues?.filter {
                                it.availableValues?.contains(option.visibilityCondition?.value) == true
                            }?.toCollection(ArrayList())
                        }
                        bind(
                            item,
                            showAvailability,
                            selectedCode
                        )
                    }
                }

                FieldsType.Image -> {
                    (holder.itemView as? ImageOptionView)?.apply {
                        // Upload and remove clicks are only forwarded. If no listener is set,
                        // nothing happens.
                        onUploadImageClick = { item, value ->
                            onOptionImageClick?.invoke(item, value)
                        }
                        onRemoveImageClick = { item, value ->
                            onOptionClick?.invoke(item, value)
                        }
                        bind(option, languageWords)
                    }
                }

                FieldsType.Text, FieldsType.Textarea, FieldsType.Number -> {
                    (holder as? TextInputViewHolder)?.apply {
                        textAdapter = {
                            onOptionSelected?.invoke(it)
                        }
                        with(binding) {
                            tvSectionInputField.text = option.name
                            if (option.required == true) {
                                tvSectionInputField.addRequiredMarker()
                            }
                            // A new watcher is added on every bind, and earlier ones are not
                            // removed here.
                            etInputField.setText(option.inputField)
                            etInputField.hint = option.description
                            etInputField.addTextChangedListener(
                                FormTextWatcher(3, this@apply, option)
                            )
                        }
                    }
                }

                FieldsType.Checkbox -> {
                    (holder as? CheckboxOptionViewHolder)?.apply {
                        onCheckedChanged = { notifySummaryChanged() }
                        onOptionSelected = { selectOption(it, false) }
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
                        onSetTime = { onOptionSelected?.invoke(it) }
                        data = option
                    }
                }

                FieldsType.Datetime -> {
                    (holder.itemView as? DatetimeOptionView)?.apply {
                        onSetTime = { onOptionSelected?.invoke(it) }
                        data = option
                    }
                }

                FieldsType.Date -> {
                    (holder.itemView as? DateInputOptionView)?.apply {
                        onSetDate = { onOptionSelected?.invoke(it) }
                        data = option
                    }
                }

                FieldsType.Map -> {
                    (holder as? MapViewHolder)?.apply {
                        // The trailing true is passed with every location change from the map row.
                        // The File row passes the same flag.
                        mapOptions = { item, location ->
                            onValueChanged?.invoke(item, location, true)
                        }
                        this.option = option

                        with(binding) {
                            tvSetLocation.background = DrawableResolver.getDrawable(
                                root.context,
                                2131230884
                            )
                            tvSetLocation.iconFontType = IconFontType.REMIX_ICONS
                            tvSetLocation.title =
                                languageWords.pages.cart["detect_location"]
                            tvSetLocation.iconColor = getPrimaryColor()
                            val hintText = option.description

                            tvSectionSubtitle.visibility =
                                if (!hintText.isNullOrEmpty()) View.VISIBLE else View.GONE
                            tvSectionSubtitle.text = hintText

                            val label = option.name
                            tvSectionTitle.text = label
                            if (option.required == true) {
                                tvSectionTitle.addRequiredMarker()
                            }

                            tvLocation.iconFontType = IconFontType.REMIX_ICONS
                            tvLocation.setIconGravity(GravityEnd.END)
                            // A location counts as set only when inputValues is non-empty.
                            // inputField only drives the visible label.
                            val hasLocation = !option.inputValues.isNullOrEmpty()

                            if (hasLocation) {
                                if (option.inputField.isNotEmpty()) {
                                    tvLocation.visibility = View.VISIBLE
                                    tvLocation.title = option.inputField
                                }
                                cardMapView.visibility = View.VISIBLE
                                tvSetLocation.visibility = View.GONE

                                // Map drawing is delayed by half a second on the main thread. The
                                // runnable keeps this holder, so it may run after the holder is
                                // rebound to another option.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    DelayedMapRunnable(4, this@apply, option),
                                    500L
                                )

                            } else {
                                cardMapView.visibility = View.GONE
                                tvSetLocation.visibility = View.VISIBLE
                                tvLocation.visibility = View.GONE
                            }
                            tvSetLocation.setOnClickListener(
                                CategoryClickListener(6, this@apply, option)
                            )
                        }
                    }
                }

                FieldsType.File -> {
                    (holder as? LottieLoaderViewHolder)?.apply {
                        animationCallback = {
                            onValueChanged?.invoke(option, it, true)
                        }
                        animationListener = {
                            onOptionSelected?.invoke(it)
                        }
                        val words = this@ProductOptionsAdapter.languageWords

                        with(binding) {
                            languageWords = words
                            val hintText = option.description
                            tvSectionSubtitle.visibility =
                                if (!hintText.isNullOrEmpty()) View.VISIBLE else View.GONE
                            tvSectionSubtitle.text = hintText
                            val label = option.name
                            tvSectionTitle.text = label
                            if (option.required == true) {
                                tvSectionTitle.addRequiredMarker()
                            }

                            tvSelectFile.iconFontType = IconFontType.REMIX_ICONS
                            tvSelectFile.title =
                                words.common.elements["select"]
                            tvSelectFile.icon = "\uf249"
                            tvSelectFile.iconColor = getPrimaryColor()

                            tvSelectFile.setOnClickListener(
                                FileClickListener(this@apply, option, binding, 0)
                            )

                            btnRemove.setOnClickListener(
                                FileClickListener(this@apply, option, binding, 1)
                            )

                            //check image is null
                            if (option.imagesUrl.isNullOrEmpty() || option.imagesUrl?.get(0)?.url == null) {
                                containerFileUpload.visibility = View.GONE
                                tvSelectFile.visibility = View.VISIBLE
                            }

                            if (option.inputField.isNotEmpty()) {
                                containerFileUpload.visibility = View.VISIBLE
                                tvSelectFile.visibility = View.GONE
                                //file name set
                                tvFileName.text = option.inputField
                                //check if upload is completed
                                if (option.uploadProgress == 0) {
                                    ivSuccess.visibility = View.VISIBLE
                                    ivLoading.visibility = View.GONE
                                    tvUploadProgress.visibility = View.GONE
                                    tvFileName.setLines(2)
                                } else {
                                    ivSuccess.visibility = View.GONE
                                    ivLoading.visibility = View.VISIBLE
                                    tvUploadProgress.visibility = View.VISIBLE
                                    tvFileName.setLines(1)
                                }
                            }
                            //check if there is upload progress
                            if (option.uploadProgress != 0) {
                                //show progress bar and update it
                                tvUploadProgress.text =
                                    words.common.uploader["uploading"]
                                uploadProgress.visibility = View.VISIBLE
                                uploadProgress.setProgress(option.uploadProgress)
                            }

                            if (option.uploadProgress == 100) {
                                ivSuccess.visibility = View.VISIBLE
                                ivLoading.visibility = View.GONE
                                //set upload completed message
                                tvUploadProgress.text =
                                    words.common.uploader["upload_completed"]
                            }
                        }
                    }
                }

                FieldsType.ColorPicker -> {
                    (holder as? ProductOptionViewHolder)?.apply {
                        adapter = { onOptionSelected?.invoke(it) }
                        with(binding) {
                            tvSectionSubtitle.visibility =
                                if (option.description?.isNotEmpty() == true) View.VISIBLE else View.GONE
                            tvSectionSubtitle.text = option.description

                            tvSectionTitle.text = option.name
                            if (option.required == true) {
                                tvSectionTitle.addRequiredMarker()
                            }

                            // A non-empty inputField must be a colour string that Color.parseColor
                            // accepts. Otherwise this throws an IllegalArgumentException during
                            // binding.
                            imageView.setBackgroundColor(
                                if (option.inputField.isNotEmpty())
                                    Color.parseColor(option.inputField)
                                else ColorResolver.getColor(root.context, 2131099797)
                            )

                            layout.setOnClickListener(
                                CategoryClickListener(5, this@apply, option)
                            )
                        }
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (FieldsType.entries[viewType]) {
            // Compact and full radio rows use different holders under the same view type.
            // useCompactRadio should therefore be set before the first rows are created. Otherwise
            // a recycled holder fails the cast in onBindViewHolder and the row stays unbound.
            FieldsType.Radio -> {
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
            FieldsType.Text -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                ), 6
            )

            FieldsType.Textarea -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                ), 4
            )

            FieldsType.Number -> TextInputViewHolder(
                SearchFieldBinding.inflate(
                    LayoutInflater.from(parent.context)
                ), 2
            )

            FieldsType.Checkbox -> CheckboxOptionViewHolder(
                CheckboxOptionBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            FieldsType.Time -> EmptyViewHolder(TimeOptionView(parent.context))
            FieldsType.Datetime -> EmptyViewHolder(DatetimeOptionView(parent.context))
            FieldsType.Date -> EmptyViewHolder(DateInputOptionView(parent.context))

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

            FieldsType.ProductInfo -> ProductOptionCheckboxViewHolder(
                QuantityRowBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )

            // Unknown option types get an empty view, so the list still counts them but draws
            // nothing.
            FieldsType.None -> EmptyViewHolder(View(parent.context))
        }
}
