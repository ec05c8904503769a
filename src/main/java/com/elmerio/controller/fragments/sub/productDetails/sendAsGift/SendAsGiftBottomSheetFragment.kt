/*
 * Runs a bottom sheet for sending a product as a gift. It parses the product from a JSON "product"
 * argument. onDataReady then fills the product header, preselects the first gift text and wires
 * listeners for gift type, confirm, back, image picking and saving. State is shared through
 * SendAsGiftViewModel: setGiftText writes giftMessage and the text views, and its giftText and
 * imageUrl LiveData are watched by observers built with this fragment. uploadImage either posts a
 * URL directly or uploads a local file as multipart through the repository.
 */
package com.elmerio.controller.fragments.sub.productDetails.sendAsGift

import app.util.UiFactory
import actions.SendGiftClick
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import buttons.ButtonClick
import com.elmerio.batonia.R
import com.elmerio.bases.NewBaseBottomSheetFragment
import com.elmerio.model.User
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.model.components.ProductDetails
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSendAsGiftBinding
import decorations.SpacingDecoration
import app.util.dpToPx
import extensions.getColorFromRes
import app.util.getPrimaryColor
import app.util.loadImage
import extensions.setCornerRadius
import extensions.setVisible
import gift.GiftImageAdapter
import gift.GiftTypeCheckedListener
import gift.ImageClickListener
import handlers.ClickAction
import helpers.JsonParser
import kotlinx.coroutines.launch
import listeners.DialogShowListener
import listeners.GiftTextObserver
import listeners.ImageUrlObserver
import navigation.BackClick
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import pickers.ImageDeleteClick
import results.ImagePickResultHandler
import session.SessionManager
import sheets.ContainerClick
import java.io.File
import java.util.Date
import javax.inject.Inject

@AndroidEntryPoint
class SendAsGiftBottomSheetFragment :
    NewBaseBottomSheetFragment<FragmentSendAsGiftBinding, SendAsGiftViewModel>() {

    companion object {
        /**
         * Index used both for the product image shown in the header and for the gift text
         * preselected at start.
         */
        const val DEFAULT_POSITION = 0

        /**
         * Declared as an extension inside the companion, so the fragment can call it as
         * uploadImage(...). With no file, the URL (possibly null) goes straight to imageUrl. With
         * a file, a multipart request is sent instead.
         */
        fun SendAsGiftBottomSheetFragment.uploadImage(url: String? = null, file: File? = null) {
            if (file == null) {
                getViewModel().imageUrl.postValue(url)
            } else {
                val model = getViewModel()
                val name = file.name
                val builder = MultipartBody.Builder()
                // The extension is the text after the last dot. For "photo.jpg" this is "jpg",
                // giving a part named "<current millis>.jpg" with media type "image/jpg".
                val extension = name?.split(".")?.last()
                builder.addFormDataPart(
                    "image",
                    "${Date().time}.$extension",
                    file.asRequestBody("image/$extension".toMediaTypeOrNull())
                )
                // Launched in viewModelScope, so the upload is cancelled if the view model is
                // cleared.
                model.viewModelScope.launch {
                    model.repository.uploadImage(builder.build())
                }
            }
        }

    }

    /**
     * Injected, and read only for its rtl flag in onDataReady.
     */
    @Inject
    lateinit var currentLang: SchemaModel.Supported


    override fun getViewModelClass(): Class<SendAsGiftViewModel> {
        return SendAsGiftViewModel::class.java
    }

    /**
     * Parsed once, on first use, from the JSON string in the arguments. It is null when the
     * argument is absent.
     */
    val productLazy: ProductDetails? by lazy {
        arguments?.getString("product")
            ?.let { JsonParser.fromJson(ProductDetails::class.java, it) }
    }

    fun getProductDetails(): ProductDetails? {
        return productLazy
    }

    /**
     * Created with the fragment. Its items are filled from the product's gift images in
     * onDataReady.
     */
    val imageAdapter = GiftImageAdapter()


    override fun onDataReady() {
        dialog?.setOnShowListener(DialogShowListener())
        // After each edit, the counter label shows "140/" followed by the current length. For
        // example, 12 characters give "140/12".
        getBinding().containerGiftInformation.etMessage.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let { text ->
                    val charCount = text.length
                    getBinding().containerGiftInformation.tvCharCount.text =
                        "140/${charCount}"
                }
            }
        })

        // The whole header and the default gift text are skipped when no product was parsed.
        getProductDetails()?.let { product ->
            getBinding().ivProductImage.apply {
                val radius = dpToPx(8f)
                setCornerRadius(radius, radius, radius, radius)
                loadImage(product.images?.getOrNull(DEFAULT_POSITION)?.url)
            }

            getBinding().tvProductName.text = product.name

            // When hasSpecialPrice is true, the sale price is shown in red and the regular price
            // appears as the previous price. When it is false or null, the regular price is shown
            // in the primary color and the previous price is hidden. For example, regular 100 and
            // sale 80 with a special price show 80 in red, with 100 as the previous price.
            val price = if (product.hasSpecialPrice == true) {
                getBinding().tvPreviousPrice.setVisible(true)
                getBinding().tvPrice.setTextColor(ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                ))
                getBinding().tvPreviousPrice.text = product.regularPrice?.formatWithCheck()
                product.salePrice
            } else {
                getBinding().tvPrice.setTextColor(getPrimaryColor())
                getBinding().tvPreviousPrice.setVisible(false)
                product.regularPrice
            }

            getBinding().tvPrice.text = price?.formatWithCheck()

            // Preselects the first gift text, or an empty string when the list is missing or
            // empty. It goes through setGiftText so the view model and both views agree.
            setGiftText(product.giftTextsList?.getOrNull(DEFAULT_POSITION)?.text.orEmpty())
        }
        getBinding().userSection.rgGiftType.setOnCheckedChangeListener(
            GiftTypeCheckedListener(this)
        )
        getBinding().btnConfirm.setOnClickListener(
            ClickAction(2, this)
        )

        // Applies only when rtl is exactly false. A null flag leaves the layout's text in place.
        if (currentLang.rtl == false) getBinding().btnBack.text = "\ue943"

        getBinding().btnBack.setOnClickListener(BackClick(this, 1))


        getBinding().containerGiftInformation.ivGiftImage.apply {
            val radius = dpToPx(8f)
            setCornerRadius(radius, radius, radius, radius)
        }

        getBinding().containerGiftInformation.btnAddImage.apply {
            val redColor = ContextCompat.getColor(context, R.color.red)
            background = UiFactory.createRoundedDrawable(radius = dpToPx(180f), fillColor = redColor)
            setOnClickListener(ImageClickListener(this, this@SendAsGiftBottomSheetFragment, 0))
        }

        // Both observers are tied to viewLifecycleOwner, so they stop receiving updates once the
        // view is destroyed.
        getViewModel().giftText.observe(viewLifecycleOwner, GiftTextObserver(this, 2))

        getViewModel().imageUrl.observe(
            viewLifecycleOwner,
            ImageUrlObserver(6, this)
        )


        getBinding().containerGiftInformation.imagePicker.apply {
            container.apply {
                background = UiFactory.createRoundedDrawable(
                    dpToPx(1f),
                    getColorFromRes(R.color.light_border, this),
                    dpToPx(8f)
                )
            }
            btnCamera.setOnClickListener(ButtonClick(2, this))
            btnGallery.setOnClickListener(ImageDeleteClick(3, this))
        }


        getBinding().containerGiftInformation.rvImages.apply {
            val padding = dpToPx(4f)
            addItemDecoration(
                SpacingDecoration(intArrayOf(0, 0, padding, padding))
            )
            // Tapping a position passes that gift image's URL without a file, so it is posted to
            // imageUrl. A position with no image posts null.
            imageAdapter.onImageClick = { position ->
                uploadImage(getProductDetails()?.giftImagesList?.getOrNull(position)?.url)
            }
            // A missing list becomes empty. The adapter's items are then replaced before the
            // adapter is attached.
            val giftImages = getProductDetails()?.giftImagesList ?: ArrayList()
            imageAdapter.items.clear()
            imageAdapter.items.addAll(giftImages)
            imageAdapter.notifyItemRangeInserted(0, imageAdapter.items.size)
            setAdapter(imageAdapter)
        }




        getBinding().containerGiftInformation.btnSave.setOnClickListener(SendGiftClick(2, this))

        // The gift message picker shows only when the product has gift texts to pick from.
        getBinding().containerGiftInformation.containerSelectGiftMessage.setVisible(
            !getProductDetails()?.giftTextsList.isNullOrEmpty()
        )
        getBinding().containerGiftInformation.containerSelectGiftMessage.setOnClickListener(
            ContainerClick(2, this)
        )
    }

    /**
     * Registered in a field initializer, because the Activity Result API requires registration
     * before the fragment reaches STARTED.
     */
    val imagePickerLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ImagePickResultHandler(3, this)
    )

    /**
     * Single entry point for the gift text. It keeps the view model's giftMessage, the label and
     * the edit field the same. The setText call also fires the text watcher, which refreshes the
     * counter.
     */
    fun setGiftText(giftText: String) {
        getViewModel().giftMessage = giftText
        getBinding().containerGiftInformation.tvGiftText.text = giftText
        getBinding().containerGiftInformation.etMessage.setText(giftText)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Binds the view model, click handler and user. The user is loaded from the session, or is an
     * empty User when there is no context.
     */
    override fun createBinding(): FragmentSendAsGiftBinding {
        return FragmentSendAsGiftBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@SendAsGiftBottomSheetFragment
            viewModel = getViewModel()
            clickHandler = getClickHandler()
            this.userSection.user = getContext()?.let {
                SessionManager.instance.loadUser(it)
            } ?: User()

            // Sheet height is the screen height minus 80dp
            val currentWidth = sheetContainer.layoutParams.width
            // Uses the full display height in pixels while keeping the current width. For example,
            // on a 2000px screen where 80dp is 200px, the sheet becomes 1800px tall.
            val screenHeight = Resources.getSystem().displayMetrics.heightPixels
            val customHeight = screenHeight - sheetContainer.dpToPx(80f)
            sheetContainer.layoutParams = ConstraintLayout.LayoutParams(
                currentWidth,
                customHeight
            )
        }
    }
}
