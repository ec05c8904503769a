/*
 * Collects a gift order in a two-step bottom sheet, validates it and passes it to the view model.
 * The first step holds images, message and quantity, and the second holds the receiver's names,
 * phone, city and delivery date. Menu and adapter callbacks write selectedCity and imageUrl, and
 * submitGift later reads them along with the form fields. It then calls buyAsGift or sendGift
 * depending on the launch argument. The view model answers through onActionReceived, which toggles
 * the submit loader, adds uploaded images, or hands a checkout URL to the parent before dismissing
 * the sheet.
 */
package com.elmerio.features.store.productDetails.subControllers.giftingSystem

import adapters.ImageAdapter
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.models.GiftModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.appArchitecture.ComponentsStyle
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.GiftingSectionBinding
import app.databinding2.GiftDetailsFormBinding
import decorations.SpacingDecoration
import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.icons.IconFontType
import app.gifting.OnBuyAsGiftSuccess
import app.gifting.GiftingIconUpdater
import app.gifting.GiftingSenderNameLoader
import app.gifting.GiftingUserLoader
import app.gifting.OnGiftingImageSelected
import app.gifting.OnGiftingOrderSuccess
import app.datastore.UserPreferencesRepository
import app.datastore.AppStateRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ralbeza.NavigateToCheckout
import app.util.AppStyleConfig
import app.util.DimensionUnit
import util.createRoundedDrawable
import app.util.dpToPx
import app.util.getPrimaryColor as getAccentColor
import app.util.getThemeColor as getCompatColor
import app.util.isMenuTheme
import app.util.isValidDateFormat
import app.util.setOnClick
import utils.rotate
import app.util.applyDimensionUnit
import com.elmerio.R

@AndroidEntryPoint
class GiftingSystemSheetFragment :
    Hilt_GiftingSystemSheetFragment<GiftingSectionBinding, GiftingSystemViewModel>() {
    /**
     * Hilt fills these fields when the fragment attaches, so they are ready before
     * onFirstViewCreated and createBinding read them.
     */
    @Inject
    lateinit var appStateRepository: AppStateRepository

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var userPreferencesRepository: UserPreferencesRepository

    /**
     * Only the city popup sets this; submitGift sends its id, or 0L while it is still null.
     */
    var selectedCity: GiftModel.City? = null
    /**
     * submitGift sends this text when the message field is left empty.
     */
    var defaultText = ""
    /**
     * Holds the URL of the image last picked in the adapter and is sent as is, so it stays empty
     * when no image was chosen.
     */
    private var imageUrl = ""

    private val imageAdapter = ImageAdapter(2)

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment starts. The result is a content Uri, or null if the picker is cancelled, and it
     * goes straight to uploadImage; the uploaded image comes back as OnGiftingImageSelected.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { result -> giftingViewModel.uploadImage(requireContext(), result) }

    /**
     * False when there are no arguments or the key is absent. It controls the quantity views, and
     * through submitGift it chooses between buyAsGift and sendGift.
     */
    private val showQuantity by lazy {
        arguments?.getBoolean("arg_is_from_product_details") ?: false
    }

    /**
     * Null when the argument is missing or is not a GiftModel. The city, text and image lists then
     * read as empty, and the quantity falls back to 1.
     */
    val giftModel: GiftModel? by lazy { arguments?.getParcelable("arg_gift_model") as? GiftModel }

    /**
     * Scoped to this fragment; createViewModel returns this same instance, so the base class and
     * submitGift share one view model.
     */
    private val giftingViewModel: GiftingSystemViewModel by viewModels()

    override fun onFirstViewCreated() {
        applyBottomSheetHeight(0)
        binding?.apply {
            if (showQuantity) {
                // A model with no quantity starts the picker at 1.
                giftInformations.quantityView.quantity = giftModel?.quantity ?: 1
                giftInformations.quantityView.visibility = View.VISIBLE
                giftInformations.tvQuantityLabel.visibility = View.VISIBLE
            } else {
                giftInformations.quantityView.visibility = View.GONE
                giftInformations.tvQuantityLabel.visibility = View.GONE
            }

            tvToolbarTitle.text = languageWords.pages.orders["gift_tag"]

            btnClose.setOnClickListener { dismissAllowingStateLoss() }
            btnBackStep.setTitle(languageWords.common.elements["back"])
            // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
            // destroyed.
            lifecycleScope.launch { GiftingIconUpdater(this@GiftingSystemSheetFragment, this@apply) }

            giftDetails.formContainer.background = createRoundedDrawable(
                dpToPx(1.5f),
                ContextCompat.getColor(requireContext(), 2131099825),
                applyDimensionUnit(4f, DimensionUnit.DP),
                ContextCompat.getColor(requireContext(), 2131100976)
            )

            // First line labels the images list, the last one titles the upload button
            val selectImageTexts =
                languageWords.blocks.buyAsGift["select_image_or_upload"].split("\n")
            // For "Choose an image\nUpload" the label gets "Choose an image" and the upload cell
            // (set below) gets "Upload". A text with no line break puts the same string in both
            // places.
            giftInformations.tvSelectImage.text = selectImageTexts.first()

            lifecycleScope.launch { GiftingSenderNameLoader(this@GiftingSystemSheetFragment, this@apply) }
            // The city section appears only for a non-empty city list. Hiding the send-later
            // checkbox there also leaves it unchecked, so submitGift checks the date only if one
            // was typed.
            if (!giftModel?.cities.isNullOrEmpty()) {
                giftDetails.cbSendInOtherTime.visibility = View.GONE
                giftDetails.containerSelectCountry.visibility = View.VISIBLE
                giftDetails.tvSelectCountry.visibility = View.VISIBLE
                giftDetails.tvCountryName.text = languageWords.pages.checkout["ksa"]
                giftDetails.containerSelectCity.visibility = View.VISIBLE
                giftDetails.tvSelectCity.visibility = View.VISIBLE
                giftDetails.tvCityInfo.apply {
                    visibility = View.VISIBLE
                    background = createRoundedDrawable(
                        dpToPx(1f),
                        getCompatColor(2131099838),
                        applyDimensionUnit(8f, DimensionUnit.DP),
                        getCompatColor(2131099837)
                    )
                    setTitleColor(getCompatColor(2131099839))
                    setIconColor(getCompatColor(2131099839))
                    setTitle(languageWords.blocks.buyAsGift["city_info"])
                }
                // Each menu item's id is its index in the city list, so cities[item.itemId] maps
                // the tap back to a city. With three cities the ids are 0, 1 and 2.
                giftDetails.containerSelectCity.setOnClickListener { anchor ->
                    val cities = giftModel?.cities.orEmpty()
                    PopupMenu(requireContext(), anchor).apply {
                        cities.forEachIndexed { index, city -> menu.add(0, index, index, city.name) }
                        setOnMenuItemClickListener { item ->
                            selectedCity = cities[item.itemId]
                            giftDetails.tvSelectCity.text = selectedCity?.name
                            true
                        }
                    }.show()
                }
            }

            contentContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {}

                override fun onViewDetachedFromWindow(v: View) {}
            })

            giftInformations.selectFileCell.tvSelectFile.apply {
                setIconFontType(IconFontType.REMIX_ICONS)
                setIconColor(getAccentColor())
                setTitle(selectImageTexts.last())
                setTitleColor(getCompatColor(2131099818))
                setIcon("\uf249")
                // Checks for null only, so an empty city list still gets this background.
                if (giftModel?.cities == null) {
                    background = createRoundedDrawable(
                        dpToPx(1f),
                        getCompatColor(2131099884),
                        applyDimensionUnit(8f, DimensionUnit.DP),
                        getCompatColor(2131099825)
                    )
                }
            }

            stepperView.binding.container.apply {
                background = createRoundedDrawable(
                    dpToPx(1f),
                    getCompatColor(2131099695),
                    applyDimensionUnit(8f, DimensionUnit.DP),
                    getCompatColor(2131100976)
                )
            }

            // Shows the current length rather than a remainder: typing "Hello" shows 5, and
            // clearing the field shows 0.
            giftInformations.etMessage.doAfterTextChanged {
                giftInformations.tvMaxLength.text = (it?.length ?: 0).toString()
            }

            giftDetails.cbSendInOtherTime.setButtonDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.quick_checkout_checkbox)
            )
            giftDetails.cbSendInOtherTime.buttonTintList = ColorStateList.valueOf(getAccentColor())

            // The date picker is visible only while the checkbox is ticked; submitGift also reads
            // the checkbox to decide whether to validate the date.
            giftDetails.cbSendInOtherTime.setOnCheckedChangeListener { _, checked ->
                giftDetails.deliveryDateView.visibility = if (checked) View.VISIBLE else View.GONE
            }

            // The same flag that shows the quantity decides whether the product is bought along
            // with the gift.
            btnSubmit.setOnClickListener { submitGift(showQuantity) }

            // Goes back from the receiver step to the gift step and keeps every field as entered.
            btnBackStep.setOnClick {
                giftDetails.root.visibility = View.GONE
                giftInformations.root.visibility = View.VISIBLE
            }

            giftInformations.selectFileCell.iconUpload.setOnClick {
                imagePickerLauncher.launch("image/*")
            }

            // Adds 12dp after each image. With clipToPadding off, items can scroll into the list's
            // padding area.
            val itemSpacing = dpToPx(12f)
            giftInformations.rvImages.apply {
                clipToPadding = false
                addItemDecoration(SpacingDecoration(end = itemSpacing))
                // The selection callback is set before the items are added, so any selection after
                // that updates imageUrl.
                imageAdapter.onItemSelected = { imageUrl = it.url.orEmpty() }
                // A null image list adds nothing, and the adapter starts with no gift images.
                imageAdapter.addItems(giftModel?.giftImages ?: arrayListOf())
                adapter = imageAdapter
            }

            giftInformations.selectFileCell.tvSelectFile.setOnClick {
                imagePickerLauncher.launch("image/*")
            }

            // The preset-message picker is hidden when the model has no gift texts.
            giftInformations.containerSelectGiftMessage.visibility =
                if (giftModel?.giftTexts.isNullOrEmpty()) View.GONE else View.VISIBLE
            giftInformations.containerSelectGiftMessage.setOnClick {
                val giftTexts = giftModel?.giftTexts.orEmpty().toList()
                PopupMenu(requireContext(), giftInformations.containerSelectGiftMessage).apply {
                    giftTexts.forEachIndexed { index, text -> menu.add(0, index, index, text.text) }
                    setOnMenuItemClickListener { item ->
                        giftInformations.etMessage.setText(item.title)
                        updateGiftTextSection(null, true)
                        true
                    }
                }.show()
            }
            // The adapter's add-image tile opens the same picker as the upload cell.
            imageAdapter.onAddImageClick = { imagePickerLauncher.launch("image/*") }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // The submit button's loading state follows the view model's loader event.
                binding?.btnSubmit?.setLoading(action.showLoader, true)
            }

            is OnGiftingOrderSuccess -> {
                // The parent receives the checkout URL before the sheet is dismissed, so
                // navigation still happens after the sheet closes.
                dispatchActionToParent(NavigateToCheckout(action.url), true)
                dismissAllowingStateLoss()

                // Digital cards and the menu theme (product shown as a sheet) also leave the product screen, so checkout
                // opens without the product page left underneath.
                if (AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme()) {
                    findNavController().popBackStack()
                }
            }

            is OnGiftingImageSelected -> {
                // An uploaded URL is added to the adapter and the list scrolls to the first
                // position; a null URL changes nothing.
                binding?.run {
                    action.url?.let {
                        imageAdapter.addImage(it)
                        giftInformations.rvImages.smoothScrollToPosition(0)
                    }
                }
            }

            is OnBuyAsGiftSuccess -> {
                // Without a redirect URL this event does nothing, so the sheet stays open.
                action.redirect?.let {
                    dispatchActionToParent(NavigateToCheckout(it), true)
                    dismissAllowingStateLoss()

                    if (AppStyleConfig.productDetails.type == ComponentsStyle.ProductDetailsType.DigitalCards || isMenuTheme()) {
                        findNavController().popBackStack()
                    }
                }
            }
        }
    }

    /**
     * Checks run in order and the first failure is the one reported. With both names blank, only
     * the sender-name message is shown.
     */
    fun submitGift(includeProduct: Boolean) {
        binding?.run {
            // Whitespace counts as text here, so a message of spaces is sent instead of
            // defaultText.
            val message =
                giftInformations.etMessage.text?.takeIf { it.isNotEmpty() }?.toString() ?: defaultText
            val senderName = giftDetails.etSenderName.text.toString()
            val receiverName = giftDetails.etReceiverName.text.toString()
            val phoneNumberView = giftDetails.etReceiverPhoneNumber
            val sendingDate = giftDetails.deliveryDateView.date

            // 0L stands for no city; the validation below relies on it.
            val cityId = selectedCity?.id ?: 0L
            val quantity = if (includeProduct) giftInformations.quantityView.quantity else 1

            // Null when the product is not included. When it is included but the model has no
            // product, the id is 0L.
            val productId = if (includeProduct) giftModel?.product?.id ?: 0L else null
            val shouldSend = giftDetails.cbSendInOtherTime.isChecked
            val buyAsGift = languageWords.blocks.buyAsGift
            val messages = languageWords.common.messages
            val strings = languageWords.mobileApp.strings
            val error = when {
                // Trimming makes a name of only spaces fail like an empty one.
                senderName.trim().isEmpty() -> buyAsGift["incorrect_sender_name"]

                receiverName.trim().isEmpty() -> buyAsGift["incorrect_receiver_name"]

                // Validity comes from the country code picker's full-number check.
                !phoneNumberView.countryCodePicker.isValidFullNumber -> strings["incorrect_mobile"]

                // With a city list the city is required and the date is not checked
                cityId == 0L && !giftModel?.cities.isNullOrEmpty() ->
                    if (selectedCity == null) {
                        // Fills the ":field" placeholder with the city label, for example "The
                        // :field is required" with "city" gives "The city is required".
                        messages["field_required"].replace(":field", buyAsGift["receiver_city"])
                    } else {
                        null
                    }

                (shouldSend || sendingDate.trim().isNotEmpty()) &&
                        !sendingDate.isValidDateFormat("YYYY-MM-dd hh:mm a") -> buyAsGift["incorrect_date"]

                else -> null
            }
            if (error == null) {
                if (includeProduct) {
                    // productId is non-null in this branch because includeProduct set it to an id
                    // or 0L. The delivery date is lowercased, so "2024-05-01 03:30 PM" becomes
                    // "... pm". The country is always sent as "SA".
                    giftingViewModel.buyAsGift(
                        productId = productId!!,
                        message = message,
                        senderName = senderName,
                        receiverName = receiverName,
                        countryCode = phoneNumberView.countryIso,
                        mobile = phoneNumberView.getFullMobileNo(),
                        deliverAt = sendingDate.lowercase(),
                        imageUrl = imageUrl,
                        phoneNumber = phoneNumberView.getNumber(),
                        country = "SA",
                        quantity = quantity,
                        cityId = cityId
                    )
                } else {
                    // Sends the same fields without a product id; quantity is 1 here because
                    // includeProduct is false.
                    giftingViewModel.sendGift(
                        message = message,
                        senderName = senderName,
                        receiverName = receiverName,
                        countryCode = phoneNumberView.countryIso,
                        mobile = phoneNumberView.getFullMobileNo(),
                        deliverAt = sendingDate.lowercase(),
                        imageUrl = imageUrl,
                        phoneNumber = phoneNumberView.getNumber(),
                        country = "SA",
                        quantity = quantity,
                        cityId = cityId
                    )
                }
            } else {
                // Validation errors go to the activity as an error message, and no request is
                // made.
                dispatchActionToActivity(ShowErrorMessageEvent(ApplicationError(error)))
            }
        }
    }

    /**
     * b shows or hides the title, editor and counter together. A non-null text also replaces the
     * title and calls rotate on it; null leaves the title as it was.
     */
    fun updateGiftTextSection(
        selectGiftText: String?,
        b: Boolean
    ) {
        binding?.giftInformations?.apply {
            tvGiftTextTitle.visibility = if (b) View.VISIBLE else View.GONE
            etMessage.visibility = if (b) View.VISIBLE else View.GONE
            tvMaxLength.visibility = if (b) View.VISIBLE else View.GONE
            selectGiftText?.let {
                tvGiftTextTitle.text = it
                tvGiftTextTitle.rotate()
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftingSectionBinding {
        // Inflates with attachToRoot false, so the base class attaches the view. It then binds the
        // language words and starts the user loader in lifecycleScope.
        return GiftingSectionBinding.inflate(inflater, container, false).also {
            it.languageWordObject = languageWords
            lifecycleScope.launch { GiftingUserLoader(this@GiftingSystemSheetFragment, it) }
        }
    }

    override fun createViewModel(): GiftingSystemViewModel {
        // Returns the same delegated instance, so the view model is created only once.
        return giftingViewModel
    }
}

// The sheet's views under the names of its parts: the two steps, the header and the bottom buttons.
private val GiftingSectionBinding.giftInformations get() = giftInfo
private val GiftingSectionBinding.giftDetails get() = receiverInfo
private val GiftingSectionBinding.tvToolbarTitle get() = labelText
private val GiftingSectionBinding.btnClose get() = icons
private val GiftingSectionBinding.btnBackStep get() = iconText
private val GiftingSectionBinding.btnSubmit get() = actionButton
private val GiftingSectionBinding.contentContainer get() = container
private val GiftingSectionBinding.stepperView get() = stepper
/**
 * Reads and writes the binding's words variable, which createBinding sets.
 */
private var GiftingSectionBinding.languageWordObject
    get() = words
    set(value) { words = value }

// The receiver step's views: sender and receiver names, phone, country, city and the send-later date.
private val GiftDetailsFormBinding.formContainer get() = giftOptionsLayout
private val GiftDetailsFormBinding.etSenderName get() = nameInput
/**
 * submitGift reads the receiver name from this view.
 */
private val GiftDetailsFormBinding.etReceiverName get() = mobileInput
private val GiftDetailsFormBinding.etReceiverPhoneNumber get() = phoneNumberView
private val GiftDetailsFormBinding.containerSelectCountry get() = countryLayout
private val GiftDetailsFormBinding.tvSelectCountry get() = countryText
private val GiftDetailsFormBinding.tvCountryName get() = giftLabel
private val GiftDetailsFormBinding.containerSelectCity get() = cityLayout
private val GiftDetailsFormBinding.tvSelectCity get() = cityText
private val GiftDetailsFormBinding.tvCityInfo get() = firstIconText
/**
 * Ticking this checkbox shows deliveryDateView, and its checked state also triggers the date check
 * in submitGift.
 */
private val GiftDetailsFormBinding.cbSendInOtherTime get() = checkBox
private val GiftDetailsFormBinding.deliveryDateView get() = dateTimeContainer
