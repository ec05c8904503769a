/*
 * Shows a form for adding or editing one review of the store, the shipping or a single product,
 * chosen by the navigation arguments, and sends it through RatingDetailsViewModel.
 * onFirstViewCreated fills the form from orderRating according to ratingType. The submit button
 * either calls validateRating, which shows a toast when no stars are set, or calls submitRating,
 * which builds reviewState and sends it with addRating or the view model's updateRating. Picked
 * images are copied into cache files, filtered by size in validateAndUploadImages and uploaded,
 * and onActionReceived merges the returned paths into the product's feedback. onActionReceived
 * also forwards success actions to the owner's onSubmitCallback or onDismissCallback.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import app.datastore.AppStateRepository

import app.util.DimensionUnit
import app.util.StoreSettingsReader as SettingsManager
import app.util.applyDimensionUnit
import app.util.bindRatingView
import app.util.getPrimaryColor
import app.util.isRtlLanguage
import app.util.setCornerRadii

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.ratingDetails.RatingDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.CustomToast

import app.ratingdetails.OnCompleteStepSuccess as CompleteStepSuccessAction
import ratingactions.UpdateReviewSuccessAction
import ratingactions.ImagesUploadFailed as UploadImageFailedAction
import ratingactions.ImagesUploaded as UploadImageSuccessAction

import ratingadapters.ReviewImagesAdapter as CartSnapshot

import app.viewmodel.RatingStep
import app.viewmodel.TempReview

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.data.ShowErrorMessageEvent
import app.data.ShowLoaderEvent
import app.data.UiAction

import app.databinding2.RatingBinding

import app.icons.IconFontType

import app.views.listeners.ActionType

class EditReviewSheetFragment :
    Hilt_EditReviewSheetFragment<RatingBinding, RatingDetailsViewModel>() {

    /**
     * Assigned by the owner and called with reviewState when RefreshRatingStep or
     * UpdateReviewSuccessAction arrives, so it gets the review built by the most recent
     * submitRating call.
     */
    var onSubmitCallback: ((TempReview) -> Unit)? = null
    /**
     * Assigned by the owner and called only when the view model reports CompleteStepSuccessAction.
     */
    var onDismissCallback: (() -> Unit)? = null
    /**
     * Holds the last review built by submitRating. Until a submit happens it keeps the default
     * TempReview().
     */
    var reviewState = TempReview()

    /**
     * The single adapter for the product's review images. It gets its remove and replace callbacks
     * in onFirstViewCreated and a fresh list after each successful upload.
     */
    private val imageAdapter: CartSnapshot = CartSnapshot()

    /**
     * When no arguments are attached, values are parsed from an empty Bundle instead, so the lazy
     * properties below never work from a null arguments object.
     */
    private val sheetArgs by lazy {
        arguments?.let { EditReviewSheetFragmentArgs.fromBundle(it) }
            ?: EditReviewSheetFragmentArgs.fromBundle(Bundle())
    }

    /**
     * Path of the image chosen for replacement. onImageReplace sets it before opening the picker,
     * and the next successful upload clears it. While it is null, uploaded images are appended
     * instead of replacing one.
     */
    var replacingImagePath: String? = null

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var ratingStyle: AppStateRepository

    @Inject
    lateinit var settingsManager: SettingsManager

    private val viewModel: RatingDetailsViewModel by viewModels()

    private val isEditMode: Boolean by lazy { sheetArgs.isEditMode }
    /**
     * Through isAddMode, this decides the title word, whether the comment field gets focus and
     * whether submitRating adds a rating or updates one.
     */
    private val addModeFlag: Boolean by lazy { sheetArgs.addMode }
    /**
     * When false, the upload section is hidden and no image callbacks are attached to the adapter.
     */
    private val canUploadImages: Boolean by lazy { sheetArgs.canUploadImages }
    /**
     * These properties are read lazily on first use, after the arguments are attached (a bound
     * reference such as sheetArgs::product would read sheetArgs when the fragment is made).
     */
    private val product: BaseProduct by lazy { sheetArgs.product }
    /**
     * Selects which form onFirstViewCreated shows, which rating bar the submit button checks and
     * which feedback id submitRating sends.
     */
    private val ratingType: RatingStep by lazy { sheetArgs.ratingType }
    /**
     * For product reviews onFirstViewCreated binds this object as binding.rating. The upload
     * result then edits its product entry, and submitRating reads the images back from that entry.
     */
    val orderRating: OrderDetailsRating by lazy { sheetArgs.orderRating }

    /**
     * Takes the single Uri from the result's intent data, copies it into the cache and uploads it
     * as a one-item list. A missing Uri or a failed copy leads to nothing.
     */
    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        it.data?.data?.let(::copyToCacheFile)?.let { imageFile ->
            validateAndUploadImages(arrayListOf(imageFile))
        }
    }

    /**
     * Shared by the upload button and image replacement. Each returned Uri is copied into the
     * cache, and Uris that fail to copy are dropped before validation. An empty selection uploads
     * nothing, since validateAndUploadImages skips empty lists.
     */
    private val pickMultipleImagesLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->

            val filesArray =
                uris.mapNotNull { copyToCacheFile(it) }

            validateAndUploadImages(ArrayList(filesArray))
        }

    /**
     * Same flow as the media picker, but with document Uris: copy each one, drop failures, then
     * validate and upload.
     */
    private val pickDocumentLauncher =
        registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->

            val filesArray =
                uris.mapNotNull { copyToCacheFile(it) }

            validateAndUploadImages(ArrayList(filesArray))
        }

    /**
     * Builds the whole form once the view exists. It sets the default layout, switches on
     * ratingType to fill the matching form, and finally wires the submit button.
     */
    override fun onFirstViewCreated() {

        applyShowListener()

        binding?.progressBar?.setProgressColor(getPrimaryColor())

        // The close icon only dismisses; nothing is sent.
        binding?.icons?.setOnClickListener {
            dismiss()
        }

        // This is the layout for store and shipping reviews. The product branch reverses these two
        // settings at its end.
        binding?.storeRatingInclude?.rootLayout?.visibility = View.GONE
        binding?.productRatingInclude?.container?.visibility = View.VISIBLE

        when (ratingType) {
            RatingStep.RatedStore -> {
                showRatingForm(orderRating, true)
            }
            RatingStep.RatedShipping -> {
                showRatingForm(orderRating, false)
            }
            // Product reviews use storeRatingInclude for stars, comment and images.
            RatingStep.RatedProduct -> {

                val rating = orderRating

                binding?.let { b ->

                    b.rating = rating

                    // Add mode gives the word for add, otherwise the word for edit; the title
                    // joins it with the words for rate and item.
                    val title = if (isAddMode()) {
                        languageWords.common.elements["add"]
                    } else {
                        languageWords.common.elements["edit"]
                    }

                    b.titleText.text =
                        "$title ${languageWords.pages.rating["rate"]} ${languageWords.pages.cart["item"]}"

                    // Matches this product's entry by id. If nothing matches, ratingProduct is
                    // null and the image section below is skipped.
                    val ratingProduct =
                        rating.products?.firstOrNull {
                            it.product?.id == product.id
                        }

                    val ratingInclude = b.storeRatingInclude

                    ratingInclude.setRatingProduct(ratingProduct)
                    ratingInclude.nameText.text = product.name

                    // A stored rating of 0 is treated as no review, so the comment is prefilled
                    // only when there is a rating. A null feedback also passes this check, because
                    // null is not equal to 0f.
                    if (ratingInclude.ratingProduct?.feedback?.rating != 0f) {
                        ratingInclude.commentInput.setText(
                            ratingInclude.ratingProduct?.feedback?.content
                        )
                    }

                    ratingInclude.ivCollapse.visibility = View.GONE
                    // Shows the expression text for the stored stars, or for 0 when there is no
                    // feedback.
                    bindRatingView(
                        ratingInclude.ratingProduct?.feedback?.rating ?: 0f,
                        ratingInclude.tvRatingExpression,
                        languageWords
                    )

                    // Converts 8 dp to pixels and uses that value for all four corners of the
                    // product image.
                    val radius = applyDimensionUnit(8f, DimensionUnit.DP)

                    ratingInclude.productImage.setCornerRadii(
                        radius,
                        radius,
                        radius,
                        radius
                    )

                    // Stars fill from the right in RTL languages and from the left otherwise.
                    val gravity =
                        if (isRtlLanguage())
                            SimpleRatingBar.Gravity.Right
                        else
                            SimpleRatingBar.Gravity.Left

                    ratingInclude.ratingBar.setGravity(gravity)

                    ratingInclude.ratingProduct?.feedback?.let {
                        ratingInclude.ratingBar.rating = it.rating
                    }

                    // Keeps the expression text in step with the stars while the user changes
                    // them.
                    ratingInclude.ratingBar.setOnRatingBarChangeListener { _, newRating, _ ->
                        bindRatingView(newRating, ratingInclude.tvRatingExpression, languageWords)
                    }

                    ratingInclude.ratingProduct?.let { ratingProduct ->

                        binding?.storeRatingInclude?.let { uploadInclude ->

                            uploadInclude.layoutUploadImages.visibility =
                                if (canUploadImages) View.VISIBLE else View.GONE

                            if (canUploadImages) {

                                uploadInclude.titleText.text =
                                    languageWords.mobileApp.strings["add_image"]

                                uploadInclude.ratingBlock.let { rbb ->

                                    rbb.uploadButton.setOnClickListener {
                                        // Opens the system photo picker limited to images.
                                        pickMultipleImagesLauncher.launch(
                                            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                        )
                                    }

                                    rbb.uploadButton.setIconFontType(IconFontType.REMIX_ICONS)
                                    rbb.uploadButton.setTitle(
                                        languageWords.common.uploader["upload"].toString()
                                    )
                                    rbb.uploadButton.setIcon("\uf249")
                                    rbb.uploadButton.setIconColor(getPrimaryColor())
                                    rbb.selectText.text =
                                        languageWords.common.elements["select"]
                                }

                                // Builds three hint lines by filling placeholders: at most 3
                                // images, jpg, jpeg or png, and the 263*350 size. The 3-image
                                // limit itself is applied by updateImageSectionVisibility.
                                uploadInclude.quantityText.text =
                                    "${(languageWords.common.messages["maximum_images"].toString()).replace(
                                        ":count",
                                        "3"
                                    )}" +
                                            "\n${(languageWords.common.messages["allowed_images"].toString()).replace(
                                                ":types",
                                                "jpg , jpeg , png"
                                            )}" +
                                            "\n${(languageWords.common.messages["right_size_image"].toString()).replace(
                                                ":size",
                                                "263*350"
                                            )}"

                                // The image list is hidden while the feedback has no images.
                                uploadInclude.tagsList.visibility =
                                    if (ratingProduct.feedback?.images.isNullOrEmpty())
                                        View.GONE
                                    else
                                        View.VISIBLE

                                uploadInclude.tagsList.adapter = imageAdapter

                                val images =
                                    ratingProduct.feedback?.images?.size

                                // A null size, from missing feedback or a missing list, leaves the
                                // upload controls visible.
                                updateImageSectionVisibility(images)

                                imageAdapter.setImages(
                                    ratingProduct.feedback?.images ?: arrayListOf(),
                                    languageWords
                                )

                                // Removes the path from the feedback's list and checks the count
                                // again, so the upload button comes back once there are fewer than
                                // 3 images.
                                imageAdapter.onImageRemove = { imagePath ->
                                    ratingProduct.feedback?.images?.remove(imagePath)
                                    updateImageSectionVisibility(ratingProduct.feedback?.images?.size)
                                }

                                // Remembers which image to replace, then opens the same picker. On
                                // success, the first uploaded path is placed at that image's
                                // index.
                                imageAdapter.onImageReplace = { imagePath ->
                                    replacingImagePath = imagePath
                                    pickMultipleImagesLauncher.launch(
                                        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                                    )
                                }
                            }
                        }
                    }

                    if (ratingInclude.ratingProduct?.feedback?.rating != 0f) {
                        if (ratingInclude.ratingProduct?.feedback?.content != null) {
                            ratingInclude.commentInput.setText(
                                ratingInclude.ratingProduct?.feedback?.content
                            )
                        }
                    }

                    // The hint fills the :chars placeholder with 4.
                    ratingInclude.reviewHintText.text =
                        "${languageWords.pages.rating["write_product_rate"]} ${(languageWords.common.errors["not_less_than_chars"].toString()).replace(":chars", "4")}"

                    if (isAddMode()) {
                        // In add mode only, focus moves to the comment field 500 ms later on the
                        // main looper. In edit mode the field is not focused.
                        Handler(Looper.getMainLooper()).postDelayed({
                            ratingInclude.commentInput.requestFocus()
                        }, 500)
                    }
                }

                // Shows the product layout and hides the store/shipping one, reversing the
                // defaults set above.
                binding?.storeRatingInclude?.rootLayout?.visibility =
                    View.VISIBLE

                binding?.productRatingInclude?.container?.visibility =
                    View.GONE
            }
        }

        // Stars are required. For products the bar in storeRatingInclude is checked, otherwise the
        // one in productRatingInclude. With 0 stars, validateRating shows a toast and nothing is
        // sent.
        binding?.submitButton?.setOnClickListener {

            val ratingBar =
                if (ratingType == RatingStep.RatedProduct)
                    binding?.storeRatingInclude?.ratingBar
                else
                    binding?.productRatingInclude?.ratingBar

            if (ratingBar?.rating == 0f) {
                validateRating(ratingType)
            } else {
                submitRating()
            }
        }
    }

    /**
     * Drops each file above the store's upload size in KB and reports one error if any were
     * dropped. The rest are uploaded while layoutStore is shown. Because it removes through the
     * iterator, it changes the caller's list in place.
     */
    fun validateAndUploadImages(images: ArrayList<File>) {

        var hasLargeImage = false

        images.iterator().let {

            while (it.hasNext()) {

                val image = it.next()

                // Converts bytes to KB. For example, a 3,145,728-byte file is 3072.0 KB, and it is
                // removed when uploadSize is 2048.
                val fileSizeInKB = image.length().toDouble() / 1024

                val maxUploadSize =
                    settingsManager.settings?.store?.storeSettings?.uploadSize

                if (fileSizeInKB > (maxUploadSize ?: 0)) {

                    it.remove()
                    hasLargeImage = true
                }
            }
        }

        // One error message covers any number of dropped files.
        if (hasLargeImage) {

            dispatchActionToActivity(
                ShowErrorMessageEvent(
                    ApplicationError(
                        languageWords.common.uploader["too_large"].toString()
                    )
                )
            )
        }

        if (images.isNotEmpty()) {
            // The view model gets a copy of the list. layoutStore stays visible until
            // UploadImageSuccessAction or UploadImageFailedAction hides it.
            createViewModel().uploadFiles(ArrayList(images))
            binding?.layoutStore?.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the current form into reviewState and sends it. The feedback id comes from the part of
     * orderRating that matches ratingType, and it becomes 0 when there is no feedback.
     */
    fun submitRating() {

        val id = when (ratingType) {

            RatingStep.RatedStore ->
                orderRating.store?.feedback?.id

            RatingStep.RatedShipping ->
                orderRating.shipping?.feedback?.id

            RatingStep.RatedProduct ->
                orderRating.products
                    ?.find { it.product?.id == product.id }
                    ?.feedback?.id
        }

        reviewState =

            if (ratingType == RatingStep.RatedProduct) {

                // Product reviews carry that product's feedback image paths with double quotes
                // trimmed from both ends of each path. Store and shipping reviews pass no images,
                // so TempReview's default is used.
                val images =
                    orderRating.products
                        ?.find { it.product?.id == product.id }
                        ?.feedback?.images
                        ?.map { it.trim('"') }

                TempReview(
                    rating = binding?.storeRatingInclude?.ratingBar?.rating ?: 0f,
                    content = binding?.storeRatingInclude?.commentInput?.text?.toString() ?: "",
                    id = id ?: 0L,
                    images = ArrayList(images ?: emptyList())
                )

            } else {
                TempReview(
                    rating = binding?.productRatingInclude?.ratingBar?.rating ?: 0f,
                    content = binding?.productRatingInclude?.commentInput?.text?.toString() ?: "",
                    id = id ?: 0L,
                )
            }

        // Adding sends a new rating of the store, the shipping or the product; editing changes the review.
        if (isAddMode()) addRating(sheetArgs, reviewState) else
        createViewModel().updateRating(
            reviewState.id,
            reviewState.rating,
            reviewState.content,
            reviewState.images
        )
    }

    /**
     * This is the one add-or-edit check used by the titles, the focus delay and submitRating.
     */
    fun isAddMode(): Boolean {
        return addModeFlag
    }

    /**
     * Copies the picked content into a temp file in the app cache named with the review_image
     * prefix. The extension comes from the MIME type, so image/png gives .png; with no known type,
     * createTempFile uses .tmp. Returns null when the fragment has no context, when the stream
     * cannot be opened, or when any step throws.
     */
    private fun copyToCacheFile(uri: Uri): File? {
        val ctx = context ?: return null
        return runCatching {
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(ctx.contentResolver.getType(uri))
            val file = File.createTempFile("review_image", extension?.let { ".$it" }, ctx.cacheDir)
            // openInputStream can return null. Then copied stays null and the empty temp file is
            // deleted.
            val copied = ctx.contentResolver.openInputStream(uri)?.use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            if (copied == null) {
                file.delete()
                null
            } else {
                file
            }
        }.getOrNull()
    }

    /**
     * Gives the base class the fragment-scoped view model from viewModels(), the same instance
     * used for uploads and updates.
     */
    override fun createViewModel(): RatingDetailsViewModel = viewModel

    /**
     * Called only after the submit button found 0 stars. It shows a danger CustomToast with a
     * message for each step, passed as the message and type arguments under the MessagesDialog
     * tag.
     */
    fun validateRating(ratingStep: RatingStep) {

        when (ratingStep) {

            RatingStep.RatedStore -> {

                // The store form's stars are in productRatingInclude.
                if (binding?.productRatingInclude?.ratingBar?.rating == 0f) {

                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        putString("message", languageWords.pages.rating["rate_store_stars"].toString())
                        putSerializable("type", ActionType.DANGER)
                    }
                    toast.show(childFragmentManager, "MessagesDialog")
                }
            }

            RatingStep.RatedShipping -> {

                if (binding?.productRatingInclude?.ratingBar?.rating == 0f) {

                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        putString("message", languageWords.pages.rating["rate_shipping_stars"].toString())
                        putSerializable("type", ActionType.DANGER)
                    }
                    toast.show(childFragmentManager, "MessagesDialog")
                    return
                }
            }

            RatingStep.RatedProduct -> {

                if (binding?.storeRatingInclude?.ratingBar?.rating == 0f) {

                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        // The :item placeholder, written with brackets in the text, is replaced by
                        // the word for products.
                        putString(
                            "message",
                            languageWords.pages.rating["rate_product_stars"].toString()
                                .replace(
                                    "(:item)",
                                    languageWords.pages.rating["products"].toString()
                                )
                        )
                        putSerializable("type", ActionType.DANGER)
                    }
                    toast.show(childFragmentManager, "MessagesDialog")

                    return
                }

                if (binding?.storeRatingInclude?.ratingBar?.rating == 0f) {

                    val toast = CustomToast()
                    toast.arguments = Bundle().apply {
                        putString(
                            "message",
                            "${languageWords.pages.rating["write_product_rate"]} " + (languageWords.common.errors["not_less_than_chars"].toString()).replace(
                                ":chars",
                                "4"
                            )
                        )
                        putSerializable("type", ActionType.DANGER)
                    }
                    toast.show(childFragmentManager, "MessagesDialog")

                    return
                }
            }
        }
    }

    /**
     * Fills the store or shipping form in productRatingInclude with its title, stored stars and
     * hint, then either focuses the comment or shows the expression text, depending on mode.
     * isStore picks store feedback over shipping feedback and is also bound as isSubmitted.
     */
    fun showRatingForm(orderRating: OrderDetailsRating, isStore: Boolean) {

        binding?.let { b ->

            b.rating = orderRating
            b.isSubmitted = isStore

            val title = if (isAddMode()) {
                languageWords.common.elements["add"]
            } else {
                languageWords.common.elements["edit"]
            }

            val type = if (isStore) {
                languageWords.pages.rating["store"]
            } else {
                languageWords.pages.rating["shipping"]
            }

            b.titleText.text =
                "$title " + languageWords.pages.rating["rate"]
                    .toString() + " " + type

            val ratingBlock = b.productRatingInclude

            binding?.let { currentBinding ->

                lifecycleScope.launch {

                    val ratingBar = currentBinding.productRatingInclude.ratingBar

                    val feedback =
                        if (isStore) orderRating.store?.feedback else orderRating.shipping?.feedback

                    feedback?.let { ratingBar.rating = it.rating }

                    ratingBar.setOnRatingBarChangeListener { _, newRating, _ ->
                        bindRatingView(
                            newRating,
                            currentBinding.productRatingInclude.tvRatingExpression,
                            languageWords
                        )
                    }
                }
            }

            // The hint is chosen by ratingType, not isStore. onFirstViewCreated passes true only
            // for RatedStore, so the two agree.
            ratingBlock.reviewHintText.text =
                (if (ratingType == RatingStep.RatedStore) {
                    languageWords.pages.rating["write_store_rate"]
                } else {
                    languageWords.pages.rating["write_shipping_rate"]
                }).toString() + " " + (languageWords.common.errors["not_less_than_chars"].toString()).replace(
                    ":chars",
                    "4"
                )

            if (isAddMode()) {
                Handler(Looper.getMainLooper()).postDelayed({
                    ratingBlock.commentInput.requestFocus()
                }, 500)
            } else {
                // In edit mode the expression text uses the rating of the form being shown.
                binding?.let { currentBinding ->
                    bindRatingView(
                        (if (isStore) orderRating.store?.feedback else orderRating.shipping?.feedback)
                            ?.rating ?: 0f,
                        currentBinding.productRatingInclude.tvRatingExpression,
                        languageWords
                    )
                }
            }
        }
    }

    // A review holds at most 3 images; once reached, the upload controls are hidden
    fun updateImageSectionVisibility(imagesCount: Int?) {

        // A null count is treated as below the limit. Counts of null, 0 or 2 show the controls; 3
        // or more hide them. titleText follows the button.
        binding?.storeRatingInclude?.ratingBlock?.uploadButton?.visibility =
            if (imagesCount != null && imagesCount >= 3)
                View.GONE
            else
                View.VISIBLE

        binding?.storeRatingInclude?.titleText?.visibility =
            if (imagesCount != null && imagesCount >= 3)
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Runs the base class handler first, then handles loader state, submit and step results, and
     * upload results.
     */
    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // While loading, the submit button shows its loading state.
                binding?.submitButton?.setLoading(action.showLoader, true)
            }

            // A rating added from the sheet was sent (the view model's answer to an add).
            is ratingactions.RefreshRatingStep -> onSubmitCallback?.invoke(reviewState)

            is UpdateReviewSuccessAction -> {
                onSubmitCallback?.invoke(reviewState)
            }

            is CompleteStepSuccessAction -> {
                onDismissCallback?.invoke()
            }

            is UploadImageSuccessAction -> {

                // Hides the upload progress layout first, whatever happens next.
                binding?.layoutStore?.visibility = View.GONE

                // Edits the bound rating object, which for product reviews is orderRating, so the
                // next submitRating sends the updated images.
                binding?.rating?.products?.find {
                    it.product?.id == product.id
                }?.let { ratingProduct ->

                    if (ratingProduct.feedback == null) {
                        // Creates empty feedback for a product with no review yet, so the lines
                        // below have an object to fill.
                        ratingProduct.feedback = OrderDetailsRating.Feedback()
                    }

                    if (replacingImagePath != null) {

                        // A path that is no longer in the list gives -1, and the replacement is
                        // skipped. Only the first returned path is used: replacing the second of
                        // three images sets index 1 to imageList[0].
                        val index =
                            ratingProduct.feedback?.images?.indexOf(replacingImagePath) ?: -1

                        if (index != -1 && ratingProduct.feedback?.images?.isNotEmpty() == true) {
                            ratingProduct.feedback?.images?.set(
                                index,
                                action.imageList[0]
                            )
                        }

                        // Cleared even when no index matched, so the next upload appends.
                        replacingImagePath = null

                    } else {

                        ratingProduct.feedback?.images?.addAll(action.imageList)
                    }

                    // Rebinds the data-bound views to the changed rating.
                    binding?.invalidateAll()

                    if (ratingProduct.feedback?.images != null) {

                        imageAdapter.setImages(
                            ratingProduct.feedback?.images ?: arrayListOf(),
                            languageWords
                        )

                        binding?.storeRatingInclude?.tagsList?.visibility = View.VISIBLE

                        // Shows the list and hides the upload controls once 3 images are reached.
                        updateImageSectionVisibility(ratingProduct.feedback?.images?.size)
                    }
                }
            }

            is UploadImageFailedAction -> {
                // On failure only the progress layout is hidden. replacingImagePath stays set, so
                // the next successful upload still replaces that image.
                binding?.layoutStore?.visibility = View.GONE
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RatingBinding {
        // Sets the injected words on the binding at inflation time, so languageWords must already
        // be injected when createBinding runs.
        return RatingBinding.inflate(inflater, container, false).apply {
            words = languageWords
        }
    }
}
