/*
 * Shows a bottom sheet where a product from the navigation arguments gets its options and quantity
 * chosen, then is added to the cart, bought at once or has its cart line updated. Its flow runs in
 * order: onFirstViewCreated fills the cart total and options views, observeViewModel wires the
 * options view's callbacks to pickers and a colour sheet, and picked files go to the view model.
 * The view model answers with UiActions, which onActionReceived turns into view updates or calls
 * to the caller's callbacks. The request ids and upload limit are set just before a picker
 * launches and are read back in its result. onDismiss undoes radio selections and the quantity.
 */
package com.elmerio.features.store.productOptions

import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import android.content.Intent
import app.cart.CartItemsLoaded
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.FieldsType
import com.elmerio.models.ImageModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductOption
import dagger.hilt.android.AndroidEntryPoint
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.databinding2.BaseCartTotalBinding
import app.datastore.CurrencyPrefsWriter
import app.datastore.UserPreferencesRepository
import app.icons.IconFontType
import javax.inject.Inject
import productdetails.OnCompleteCallback
import android.widget.Toast
import com.elmerio.models.SelectedOption
import productoptions.OnCompleteAction
import productoptions.OnOptionImagesCleared
import app.productoptions2.OnQuickBuyItem
import app.productoptions2.OnUploadFileSuccess
import app.productoptions2.OnUploadImageOptionSuccess
import app.util.StoreSettingsReader
import com.elmerio.features.store.productOptions.subControllers.SelectColorBottomSheetFragment

@AndroidEntryPoint
internal class ProductOptionSheetFragment : Hilt_ProductOptionSheetFragment<BaseCartTotalBinding, ProductOptionsViewModel>() {
    /**
     * This is lazy because the arguments exist only after the fragment is created; the first read
     * throws if none were set.
     */
    val product: BaseProduct by lazy {
        ProductOptionSheetFragmentArgs.fromBundle(requireArguments()).product
    }
    val isInCart by lazy { ProductOptionSheetFragmentArgs.fromBundle(requireArguments()).isInCart }
    val isBuyNow by lazy { ProductOptionSheetFragmentArgs.fromBundle(requireArguments()).isBuyNow }

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var uploadHandler: UserPreferencesRepository

    @Inject
    lateinit var locationHelper: AnalyticsTracker

    @Inject
    lateinit var fileUploader: CurrencyPrefsWriter

    @Inject
    lateinit var settingsManager: StoreSettingsReader

    /**
     * Keeping the delegate lets createViewModel, the launchers and the click handlers all share
     * one view model through value.
     */
    val viewModelDelegate = viewModels<ProductOptionsViewModel>()

    internal var onOptionValueSelected: ((Any?) -> Unit)? = null
    internal var onFileUploaded: ((ArrayList<SelectedOption>, Int, String, String) -> Unit)? = null

    internal var onComplete: OnCompleteCallback? = null
    internal var onSelectionConfirmed: ((Any?) -> Unit)? = null

    /**
     * Activity Result launchers must be registered before the fragment is created, hence a field
     * initializer. The whole result Intent is passed on, and imageRequestId is read only when the
     * result arrives.
     */
    val imageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { uri ->
                viewModelDelegate.value.uploadOptionImage(requireContext(), imageRequestId, uri)
            }
        }
    }

    /**
     * The limit is in megabytes. The view model allows up to fileUploadLimit × 1024 × 1024 bytes,
     * so a limit of 5 accepts 5,242,880 bytes, and a limit of 0 accepts only empty files. A
     * rejected file shows the localized error toast instead of uploading.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { uri ->
                if (viewModelDelegate.value.isFileUploadable(
                        requireContext(),
                        uri,
                        fileUploadLimit
                    )
                ) {
                    viewModelDelegate.value.uploadOptionFile(
                        requireContext(),
                        optionRequestId,
                        uri
                    )
                } else {
                    Toast.makeText(requireContext(), languageWords.common.messages["max_upload_file_error"], Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * These three fields are written by the click callbacks right before a picker launches. Only
     * the latest request of each kind is remembered.
     */
    var fileUploadLimit: Long = 0
    var imageRequestId = 0L
    var optionRequestId = 0L

    override fun createViewModel(): ProductOptionsViewModel {
        return viewModelDelegate.value
    }

    var selectedOptionName = ""

    override fun onFirstViewCreated() {
        applyBottomSheetHeight()
        setupCartButton()
        binding?.cartTotal?.setTranslations(languageWords)
        binding?.cartTotal?.updateAvailabilityButtons(product, true)
        // Kept so onDismiss can restore the product's quantity; the add button writes the sheet's
        // quantity into the product.
        selectedQuantity = product.selectedProductQuantity
        binding?.optionsView?.bindProduct(product, showProductInfo = true, fromProductDetails = false, radioColorEnabled = false)

        binding?.iconsView?.setOnClickListener {
            viewModelDelegate.value.onCouponClicked()
        }
    }

    private fun setupCartButton() {
        // isBuyNow is checked first. Then a product not in the cart gets the quick-edit label, and
        // any other gets add-to-cart: isBuyNow false with isInCart true gives add_to_cart.
        val (buttonText, icon) = when {
            isBuyNow -> languageWords.pages.products["buy_now"] to "\uea92"
            !isInCart -> languageWords.pages.products["quick_edit"] to "\ueb7b"
            else -> languageWords.pages.cart["add_to_cart"] to "\uf116"
        }
        binding?.cartTotal?.binding?.primaryButton?.apply {
            setIconFontType(IconFontType.REMIX_ICONS)
            val label = SpannableStringBuilder().append("$icon ").append(buttonText).toString()
            // Enlarge the icon glyph relative to the button text
            val spanned = SpannableStringBuilder(label)
            // The icon was prepended, so it is found at index 0; a -1 only skips the span.
            val iconStart = label.indexOf(icon)
            if (iconStart != -1) {
                spanned.setSpan(
                    RelativeSizeSpan(1.5f),
                    iconStart,
                    iconStart + icon.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text = spanned.toString()
        }
        // The options view's current choices are copied into the product first. isInCart is passed
        // as isInStock, so true adds or buys it, and false submits the options to the cart line
        // with that id.
        binding?.cartTotal?.onAddToCart = {
            product.selectedOptions = binding?.optionsView?.getSelectedOptionsList() ?: arrayListOf()
            product.selectedProductQuantity = binding?.optionsView?.quantity ?: product.selectedProductQuantity
            viewModelDelegate.value.handleAddToCartOrBuyNow(product, isBuyNow, isInStock = isInCart)
        }
        binding?.cartTotal?.onNotifyMe = {
            viewModelDelegate.value.handleNotifyMeClick(product.id)
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding?.optionsView?.apply {
            onTotalCostChange = { _, price, _ ->
                binding?.cartTotal?.setTotal(price)
                binding?.cartTotal?.updateAvailabilityButtons(product, true)
            }
            onUploadImageClick = { id ->
                imageRequestId = id
                imageLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"))
            }
            // Only an explicit false disables the buttons; null counts as available.
            availableQuantity = { isAvailable, _, _ ->
                binding?.cartTotal?.updateAvailabilityButtons(product, isAvailable != false)
            }
            onSetLocationClick = { optionId, _, _ -> takeLastLocation(optionId) }
            // A null id becomes 0. The upload size is re-read from the store settings on each tap,
            // and a missing value becomes 0.
            onUploadFileClick = { id, _ ->
                optionRequestId = id ?: 0L
                fileUploadLimit = settingsManager.getStoreSetting().uploadSize?.toLong() ?: 0L
                fileLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"))
            }

            // The colour sheet is preselected with the current value of the colour option with
            // this id, or null if none is chosen.
            onSelectColorClick = { optionId, name ->
                selectedOptionName = name ?: ""
                val chosen = getSelectedOptionsList().firstOrNull { it.id == optionId && it.isColor() }?.valueName
                SelectColorBottomSheetFragment().apply {
                    arguments = Bundle().apply {
                        putString("hex_color", chosen)
                        putString("name", name)
                    }
                    onColorSelected = { color ->
                        setOptionColor(optionId, color)
                        dismissAllowingStateLoss()
                    }
                    // Shown on the parent's manager, so it sits beside this sheet rather than
                    // inside it.
                    show(this@ProductOptionSheetFragment.parentFragmentManager, "SelectColorFragment")
                }
            }
        }
    }


    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                binding?.cartTotal?.binding?.primaryButton?.setLoading(action.showLoader, true)
            }

            is OnQuickBuyItem -> {
                // The caller's callback runs before the sheet closes. dismissAllowingStateLoss
                // does not throw if the state was already saved.
                onSelectionConfirmed?.invoke(action.url)
                dismissAllowingStateLoss()
            }

            is OnCompleteAction -> {
                onComplete?.invoke()
                dismissAllowingStateLoss()
            }

            is CartItemsLoaded -> {
                // Loaded cart items go to the caller without closing the sheet.
                onOptionValueSelected?.invoke(action.cartItems)
            }

            is OnUploadImageOptionSuccess -> {
                // The url is attached to the option of the most recent image request.
                binding?.optionsView?.updateOptionImage(
                    ImageModel(
                        url = action.url
                    ),
                    imageRequestId
                )
            }

            is OnUploadFileSuccess -> {
                // The progress is forced to 100 before the uploaded file is set on the option of
                // the latest file request.
                binding!!.optionsView.updateUploadProgress(100 , optionRequestId)
                binding!!.optionsView.updateOptionFile(
                    null,
                    ImageModel(
                        url = action.url
                    ),
                    optionRequestId
                )
            }

            is OnOptionImagesCleared -> {
                binding?.cartTotal?.binding?.primaryButton?.setLoading(false, true)
                // The images are cleared for imageRequestId, the ID of the last image upload.
                binding!!.optionsView.clearOptionImages(imageRequestId)

            }
        }

    }

    var selectedQuantity = 1

    /**
     * This runs on every dismissal, including after a completed add. Each Radio, RadioColor and
     * RadioImage option loses its selections; other option kinds keep theirs. The product also
     * gets back the quantity it had when the sheet opened.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        binding?.optionsView?.apply {
            visibleOptions
                .filter {
                    FieldsType.fromValue(it.type) == FieldsType.Radio ||
                            FieldsType.fromValue(it.type) == FieldsType.RadioColor ||
                            FieldsType.fromValue(it.type) == FieldsType.RadioImage
                }
                .toMutableList().forEach { option ->
                    option.inputValues?.forEach { it.isSelected = false }
                    visibleOptions.find { it.id == option.id }?.clearAllInputValues()
                }

            // The whole list is refreshed, because any row may have changed.
            adapter.notifyDataSetChanged()
        }
        product.selectedProductQuantity = selectedQuantity

    }

    /**
     * Hilt injects fragment fields in onAttach, so languageWords is ready when the view is
     * inflated.
     */
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BaseCartTotalBinding {
        return BaseCartTotalBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }
}
