/*
 * Shows one order's rating screen. While the rating is incomplete, it walks the user through
 * store, shipping and product steps inside motionLayout. Once the rating is complete, it shows the
 * given ratings in stepperTwo, with edit, delete and add actions. Data arrives from
 * RatingDetailsViewModel as actions in onActionReceived: a first RatingDetailsLoaded builds the
 * screen, and a refresh only merges new feedback into the bound rating. Picked images flow from
 * the picker launchers into imageUploader, then through handleSelectedFiles to the view model.
 * ImagesUploaded places the returned urls using the pendingImage or productId state that the
 * adapter callbacks set before each launch.
 */
package com.elmerio.features.store.ratingDetails

import androidx.navigation.fragment.findNavController
import app.data.ShowErrorMessageEvent
import app.ratingdetails.RatingDetailsClickHandler
import app.ratingdetails.RatingBarGravityUpdater
import app.datastore.AppStateRepository
import app.data.UiAction as ViewAction
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewbinding.ViewBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.R
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.features.store.ratingDetails.RatingToast as CustomToast
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.AbstractRatingDetailsBinding
import decorations.SpacingDecoration as SpacesItemDecoration
import androidx.activity.result.contract.ActivityResultContracts
import helpers.ImageUploader
import app.datastore.UserPreferencesRepository as RatingFlowManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toast.ToastType
import ratingactions.ImagesUploadFailed
import ratingactions.ImagesUploaded
import ratingactions.RatingDetailsLoaded
import ratingactions.RatingErrorMessage
import ratingactions.RefreshRatingStep
import ratingadapters.ProductRatingAdapter
import ratingadapters.ProductReviewsAdapter
import app.viewmodel.RatingStep
import rating.RatingStatus as RatingStepState
import app.util.DimensionUnit
import app.util.StoreSettingsReader as SettingsManager
import utils.changeVisibility
import utils.convertTo
import app.util.UiFactory.createRoundedDrawable as createRoundedBackground
import extensions.getColorCompat
import utils.isRtl
import app.util.setOnClick
import app.util.getPrimaryColor
import utils.setRatingLabel
import app.util.applyDimensionUnit

/**
 * Hilt injects the fields below before the fragment's lifecycle callbacks run, so they can be used
 * from createBinding onward.
 */
@AndroidEntryPoint
class RatingDetailsFragment :
    Hilt_RatingDetailsFragment<AbstractRatingDetailsBinding, RatingDetailsViewModel>() {

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var imageUploader: ImageUploader

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var ratingFlow: RatingFlowManager

    @Inject
    lateinit var languageDataStore: AppStateRepository

    val viewModel: RatingDetailsViewModel by viewModels()

    /**
     * Read once, on first use, from the "arg_rating" argument. It is 0 when the fragment has no
     * arguments. Every fetch, edit sheet and delete sheet of this screen uses it.
     */
    val orderId: Long by lazy {
        arguments?.getLong("arg_rating") ?: 0L
    }
    /**
     * Created only when the incomplete-rating branch first initialises imageUploader with it.
     */
    private val lazyProvider by lazy { RatingRemoteMediaDataProvider() }
    /**
     * Lists the products still to rate in questionsList. Its current item also decides whether
     * applyRatingState picks the products step.
     */
    private val productAdapter = ProductRatingAdapter()
    /**
     * Lists the product reviews already given, shown in reviewsList once the rating is complete.
     */
    val reviewAdapter = ProductReviewsAdapter()
    /**
     * The loaded rating's product list. Every entry is set to expanded on each load.
     */
    var products: ArrayList<OrderDetailsRating.RatingProductModel>? = null
    /**
     * The product that an add-images pick belongs to. ImagesUploaded reads it when pendingImage is
     * null.
     */
    var productId: Long = 0
    private val lazyCallback by lazy { kotlin.Any() }
    /**
     * Like the two picker launchers below, it hands its result straight to imageUploader.
     * Activity-result launchers have to be registered while the fragment is being created, which
     * is why all three are field initialisers.
     */
    val captureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        imageUploader.onPickerResult(result)
    }
    // Image being replaced: its current url and the id of the product it belongs to
    var pendingImage: Pair<String, Long>? = null
    /**
     * Multi-select picker, launched when images are added to a product. pendingImage is null for
     * these picks.
     */
    val pickFilesLauncher = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { result ->
        imageUploader.onPickerResult(result)
    }
    /**
     * Single-image picker, launched when one existing image is replaced. pendingImage is set
     * before the launch.
     */
    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { result ->
        imageUploader.onPickerResult(result)
    }

    /**
     * Displays the appropriate rating step UI based on the current state.
     *
     * @param rating The order rating data
     */
    private fun applyRatingState(rating: OrderDetailsRating) {
        // Determine current step:
        val step = when {
            // The store step comes first whenever testimonials are enabled and the store has no
            // feedback yet. For example, with the store rated and shipping enabled, a company set
            // and no shipping feedback, the next branch picks RateShipping.
            rating.testimonialsEnabled && rating.store?.feedback == null -> {
                RatingStepState.RateStore
            }
            // The shipping step needs a shipping company. Without one it is skipped even when
            // shipping ratings are enabled.
            rating.shippingEnabled && rating.shipping?.company != null && rating.shipping.feedback == null -> {
                RatingStepState.RateShipping
            }
            // The products step is chosen only while the product adapter reports no current item.
            // Otherwise every step is done and the result is ViewRating.
            rating.productsEnabled && productAdapter.getCurrentItem() == null -> {
                RatingStepState.RateProducts
            }
            else -> {
                RatingStepState.ViewRating
            }
        }
        // Same test as the shipping step without the feedback check. It tells whether a shipping
        // step exists at all, which decides the title of the step after the store.
        val hasShipping = rating.shippingEnabled && rating.shipping?.company != null
        val productsEnabled = rating.productsEnabled
        val ratingWords = languageWords.pages.rating
        // header text
        binding?.let { b ->
            when (step) {
                // The comment label names the step that follows the current one. On the store step
                // it reads "rate shipping" when a shipping step exists, otherwise "rate products",
                // and "send ratings" when the store is the last step.
                RatingStepState.RateStore -> {
                    if (hasShipping) {
                        b.commentLabel.setTitle("${languageWords.pages.rating["rate"]} ${ratingWords["shipping"]}")
                        // Fills the localized minimum-length text by replacing its ":chars"
                        // placeholder with 4, then appends it to the store hint.
                        val minChars = languageWords.common.errors["not_less_than_chars"]
                            .replace(":chars", "4")
                        b.footerLayout.tvHint.text = "${ratingWords["write_store_rate"]} $minChars"
                    } else if (productsEnabled) {
                        b.commentLabel.setTitle("${languageWords.pages.rating["rate"]} ${ratingWords["products"]}")
                        val minChars = languageWords.common.errors["not_less_than_chars"]
                            .replace(":chars", "4")
                        b.footerLayout.tvHint.text = "${ratingWords["write_store_rate"]} $minChars"
                    } else {
                        b.commentLabel.setTitle(ratingWords["send_ratings"])
                    }
                }

                // From the shipping step, only a products step can follow. Without one, the label
                // offers to send the ratings.
                RatingStepState.RateShipping -> {
                    if (productsEnabled) {
                        b.commentLabel.setTitle("${languageWords.pages.rating["rate"]} ${ratingWords["products"]}")
                        val minChars = languageWords.common.errors["not_less_than_chars"]
                            .replace(":chars", "4")
                        // Unlike the store branch, this hint is written to the shipping layout.
                        b.shippingRateLayout.tvHint.text = "${ratingWords["write_shipping_rate"]} $minChars"
                    } else {
                        b.commentLabel.setTitle(ratingWords["send_ratings"])
                    }
                }

                RatingStepState.RateProducts -> {
                    b.commentLabel.setTitle(ratingWords["send_ratings"])
                }

                RatingStepState.ViewRating -> {
                    // With nothing left to rate, the first stepper's bar is hidden.
                    b.stepperOne.binding.mainView.visibility = View.GONE
                }
            }
        }
        // Second pass over the same step: it moves motionLayout to the page for that step and
        // tells stepperOne the new state.
        binding?.apply {
            // show/hide layouts
            ratingsLayout.visibility = if (step == RatingStepState.ViewRating) View.INVISIBLE else View.VISIBLE
            when (step) {
                RatingStepState.RateStore -> {
                    animateMotionState(R.id.page_two, false)
                    stepperOne.updateStepStatus(RatingStepState.RateStore, rating)
                }

                RatingStepState.RateShipping -> {
                    animateMotionState(R.id.page_shipping, false)
                    stepperOne.updateStepStatus(RatingStepState.RateShipping, rating)
                }

                RatingStepState.RateProducts -> {
                    // Read before updateStepStatus changes it. If the stepper is still on the
                    // store step, there was no shipping step, so the products page is reached from
                    // the store page.
                    if (stepperOne.currentStep == RatingStepState.RateStore) {
                        animateMotionState(R.id.page_products_after_store, false)
                    } else {
                        animateMotionState(R.id.page_products_after_shipping, false)
                    }
                    stepperOne.updateStepStatus(RatingStepState.RateProducts, rating)
                }

                // The thanks view replaces both the inputs and the step animation.
                RatingStepState.ViewRating -> {
                    ratingsLayout.visibility = View.INVISIBLE
                    layoutRatingDone.visibility = View.VISIBLE
                    motionLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Sets the back and next button titles for the completed-rating view from stepperTwo's
     * current, previous and next rated steps. The stepper itself decides which steps exist.
     */
    fun updateStepButtons() {
        val binding = binding ?: return
        binding.container.visibility = View.VISIBLE
        // With no step selected yet, it behaves as if the store step were shown.
        val currentStep = binding.stepperTwo.currentRatedStep ?: RatingStep.RatedStore
        when (currentStep) {
            RatingStep.RatedStore -> {
                binding.tvBack.visibility = View.GONE
                when (binding.stepperTwo.nextRatedStep) {
                    // No step after the store means the next button leads back out, titled with
                    // "back_rating".
                    null -> binding.tvNext.setTitle(languageWords.pages.rating["back_rating"])
                    // A store-to-store next step leaves the title unchanged.
                    RatingStep.RatedStore -> Unit
                    RatingStep.RatedShipping -> binding.tvNext.setTitle(
                        "${languageWords.pages.gift["continue"]} ${languageWords.common.elements["to"]} ${
                            languageWords.pages.rating["shipping"]
                        }"
                    )

                    RatingStep.RatedProduct -> binding.tvNext.setTitle(
                        "${languageWords.pages.gift["continue"]} ${languageWords.common.elements["to"]} ${
                            languageWords.pages.rating["products"]
                        }"
                    )
                }
            }

            RatingStep.RatedShipping -> {
                // Back is shown first, then hidden again when the stepper reports no previous
                // step.
                binding.tvBack.visibility = View.VISIBLE
                when (binding.stepperTwo.previousRatedStep) {
                    null -> binding.tvBack.visibility = View.GONE
                    RatingStep.RatedStore -> binding.tvBack.setTitle(languageWords.common.elements["back"])
                    RatingStep.RatedShipping, RatingStep.RatedProduct -> Unit
                }
                when (binding.stepperTwo.nextRatedStep) {
                    null -> binding.tvNext.setTitle(languageWords.pages.rating["back_rating"])
                    RatingStep.RatedStore, RatingStep.RatedShipping -> Unit
                    RatingStep.RatedProduct -> binding.tvNext.setTitle(
                        "${languageWords.pages.gift["continue"]} ${languageWords.common.elements["to"]} ${
                            languageWords.pages.rating["products"]
                        }"
                    )
                }
            }

            RatingStep.RatedProduct -> {
                binding.tvBack.visibility = View.VISIBLE
                when (binding.stepperTwo.previousRatedStep) {
                    null -> binding.tvBack.visibility = View.GONE
                    RatingStep.RatedStore, RatingStep.RatedShipping ->
                        binding.tvBack.setTitle(languageWords.common.elements["back"])

                    RatingStep.RatedProduct -> Unit
                }
                // Products is the last rated step, so next always reads "back_rating" here.
                binding.tvNext.setTitle(languageWords.pages.rating["back_rating"])
            }
        }
    }

    /**
     * Drops files larger than the store's upload size and uploads the rest. The caller's list is
     * changed in place.
     */
    private fun handleSelectedFiles(files: ArrayList<File>) {
        var showErrorMessage = false
        // The loop walks a copy, so removing from files does not disturb the iteration.
        for (file in ArrayList(files)) {
            // Size in kilobytes, for example 307200 bytes gives 300.0.
            val fileSize = file.length().div(1024.0)
            // The limit is taken as kilobytes. When the settings have no upload size it is 0, so
            // every non-empty file is dropped.
            val sizeLimit = settingsManager.settings?.store?.storeSettings?.uploadSize ?: 0
            // Strictly greater: a 300 KB file against a limit of 300 is kept, and against 256 it
            // is removed.
            if (fileSize > sizeLimit) {
                files.remove(file)
                showErrorMessage = true
            }
        }

        // One error message however many files were dropped.
        if (showErrorMessage) {
            handleError(
                ShowErrorMessageEvent(
                    ApplicationError(languageWords.common.uploader["too_large"])
                )
            )
        }

        // Nothing is sent when every file was dropped. Otherwise the loading view stays until
        // ImagesUploaded or ImagesUploadFailed hides it.
        if (files.isNotEmpty()) {
            viewModel.uploadFiles(ArrayList(files))
            binding?.loadingView?.visibility = View.VISIBLE
        }
    }

    /**
     * Hands the base class the same instance that the viewModels() delegate holds.
     */
    override fun createViewModel(): RatingDetailsViewModel = viewModel

    /**
     * Inflates without attaching, binds the language words for the layout's texts, and gives the
     * binding this fragment as lifecycle owner.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): AbstractRatingDetailsBinding {
        val binding = AbstractRatingDetailsBinding.inflate(inflater, parent, false)
        binding.words = languageWords
        binding.lifecycleOwner = this
        return binding
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Adding images: the product id is remembered and pendingImage cleared, so ImagesUploaded
        // appends the new urls to that product.
        productAdapter.onAttachImagesCallback = { productId ->
            this.productId = productId
            pendingImage = null
            pickFilesLauncher.launch("image/*")
        }
        // Replacing one image: pendingImage holds the old url and its product id, so
        // ImagesUploaded can swap that url in place.
        productAdapter.onAttachImageCallback = { image ->
            pendingImage = image
            pickImageLauncher.launch("image/*")
        }
        // Confirming a product in the rating steps opens the editor as a newly added product
        // rating.
        productAdapter.onOkButtonAction = { product ->
            showEditReviewSheet(isProduct = true, product = product, isAddRating = true)
        }
        // Both adapters share the same image state, so a pick from either list lands on the
        // product whose id was recorded.
        reviewAdapter.onAttachImageCallback = { image ->
            pendingImage = image
            pickImageLauncher.launch("image/*")
        }
        reviewAdapter.onAttachImagesCallback = { productId ->
            this.productId = productId
            pendingImage = null
            pickFilesLauncher.launch("image/*")
        }
        // Confirming a review in the completed view opens the editor to change the existing
        // product rating.
        reviewAdapter.onOkButtonAction = { product ->
            showEditReviewSheet(isProduct = true, product = product)
        }
    }

    /**
     * The first fetch passes false, the same flag the edit sheet passes after an added rating.
     * That load goes through the full build in onActionReceived.
     */
    override fun onDataReady() {
        viewModel.fetchDetails(orderId, false)
        binding?.progressBar?.setProgressColor(getPrimaryColor())
    }


    /**
     * Errors are shown by this fragment: ShowErrorMessageEvent actions go to handleError below.
     */
    override val showsOwnErrors = true

    /**
     * The base handler runs first, then the action is handled here by type. Unknown actions are
     * ignored.
     */
    override fun onActionReceived(action: ViewAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowErrorMessageEvent -> {
                // The error is rewrapped in a new event before it is passed to handleError.
                handleError(ShowErrorMessageEvent(action.error))
            }

            is RatingDetailsLoaded -> {
                val orderRating = action.rating
                // Chooses between the given-ratings view (reviewsList, stepperTwo, outroMotion)
                // and the rating steps (questionsList, stepperOne, motionLayout).
                val ratingComplete = orderRating.isRatingComplete()
                if (ratingComplete) {
                    val reviewsList = binding?.reviewsList
                    // setupRecyclerView adds two decorations, so a count of 0 means this list has
                    // not been set up. Later loads skip the one-time wiring inside.
                    if (reviewsList != null && reviewsList.itemDecorationCount == 0) {
                        setupRecyclerView(binding?.reviewsList, reviewAdapter)
                        binding?.let { b ->
                            if (isRtl()) {
                                // Both cells' star bars align to the reading direction.
                                b.ratingCellOne.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
                                b.ratingCellTwo.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
                            } else {
                                b.ratingCellOne.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
                                b.ratingCellTwo.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
                            }
                        }
                        // The edit-period label is only shown when isAuthForced is true.
                        // updateFeedbackActions applies the same rule.
                        binding?.tvEditAllowedDays?.visibility =
                            if (settingsManager.isAuthForced()) View.VISIBLE else View.GONE
                        binding?.stepperTwo?.visibility = View.VISIBLE
                        // Updates the step buttons on the main thread 500 ms later, the same
                        // length as animateMotionState's transitions.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateStepButtons()
                        }, 500L)
                        // Passing true animates outroMotion, the layout of the given ratings,
                        // rather than the steps' motionLayout.
                        animateMotionState(R.id.page_two, true)
                        binding?.let { b ->
                            b.ratingCellTwo.tvDeleteRating.setTitle(languageWords.common.elements["delete"])
                            b.ratingCellTwo.tvEditRating.setTitle(languageWords.common.elements["edit"])
                            b.ratingCellOne.tvDeleteRating.setTitle(languageWords.common.elements["delete"])
                            b.ratingCellOne.tvEditRating.setTitle(languageWords.common.elements["edit"])

                            b.ratingCellTwo.tvAddRating.setTitle(
                                "${languageWords.common.elements["add"]} ${
                                    languageWords.pages.rating["rate"]
                                }"
                            )
                            b.ratingCellOne.tvAddRating.setTitle(
                                "${languageWords.common.elements["add"]} ${
                                    languageWords.pages.rating["rate"]
                                }"
                            )
                            // A new click handler is built on each tap, with 5 for next and 6 for
                            // back.
                            b.tvNext.setOnClick {
                                RatingDetailsClickHandler(this@RatingDetailsFragment, 5)(it)
                            }
                            b.tvBack.setOnClick {
                                RatingDetailsClickHandler(this@RatingDetailsFragment, 6)(it)
                            }
                        }
                    }
                    // Runs on every complete load: the back button takes the primary color, and
                    // both arrow icons swap for right-to-left layouts.
                    binding?.let { b ->
                        b.tvBack.setTitleColor(getPrimaryColor())
                        b.tvBack.setIconColor(getPrimaryColor())
                        if (isRtl()) {
                            b.tvNext.setIcon("\uea64")
                            b.tvBack.setIcon("\uea6c")
                        } else {
                            b.tvNext.setIcon("\uea6e")
                            b.tvBack.setIcon("\uea60")
                        }
                    }
                    // Cell two holds the store feedback and cell one the shipping feedback, as the
                    // delete handlers below show.
                    binding?.let { b ->
                        b.ratingCellTwo.tvEditRating.setOnClick {
                            showEditReviewSheet()
                        }
                        b.ratingCellTwo.tvDeleteRating.setOnClick {
                            // Delete does nothing when the bound rating has no store feedback id
                            // at the moment of the tap.
                            b.rating?.store?.feedback?.id?.let { feedbackId -> showDeleteReviewSheet(feedbackId) }
                        }
                        b.ratingCellTwo.tvAddRating.setOnClick {
                            showEditReviewSheet(isAddRating = true)
                        }
                        b.ratingCellOne.tvEditRating.setOnClick {
                            showEditReviewSheet()
                        }
                        b.ratingCellOne.tvDeleteRating.setOnClick {
                            b.rating?.shipping?.feedback?.id?.let { feedbackId -> showDeleteReviewSheet(feedbackId) }
                        }
                        b.ratingCellOne.tvAddRating.setOnClick {
                            showEditReviewSheet(isAddRating = true)
                        }
                    }
                } else {
                    val questionsList = binding?.questionsList
                    // The same one-time guard as above, applied to the products list of the rating
                    // steps.
                    if (questionsList != null && questionsList.itemDecorationCount == 0) {
                        setupRecyclerView(binding?.questionsList, productAdapter)
                        binding?.let { b ->
                            lifecycleScope.launch {
                                imageUploader.init(lazyProvider)
                                imageUploader.attachmentsFlow.collectLatest { files ->
                                    handleSelectedFiles(ArrayList(files))
                                }
                            }
                            // Each star change goes straight to the view model. No separate
                            // confirm is needed for the value to be kept.
                            b.footerLayout.ratingBar.setOnRatingBarChangeListener { _, value, _ ->
                                viewModel.updateStoreRating(value)
                            }
                            b.shippingRateLayout.ratingBar.setOnRatingBarChangeListener { _, value, _ ->
                                viewModel.updateShippingRating(value)
                            }
                            lifecycleScope.launch { RatingBarGravityUpdater(this@RatingDetailsFragment, b)() }
                        }
                        // The same delayed button update as in the complete branch.
                        Handler(Looper.getMainLooper()).postDelayed({
                            updateStepButtons()
                        }, 500L)
                        // Passing false animates the steps' motionLayout to the store page.
                        animateMotionState(R.id.page_two, false)
                        binding?.let { b ->
                            b.commentLabel.setOnClickListener {
                                // Tapping the comment label checks that stars were given for the
                                // current step (a toast when not) and sends the step's rating.
                                validateRatingStars(b.stepperOne.currentStep)
                                sendStepRating(b.stepperOne.currentStep)
                            }
                        }
                    }
                    // Support links appear only when the rating settings allow them. A missing
                    // setting counts as not allowed.
                    val allowContactSupport =
                        settingsManager.settings?.store?.storeSettings?.ratingSettings?.allowContactSupport ?: false
                    if (allowContactSupport) {
                        // At least one of the two links must be non-empty, otherwise the whole
                        // block is hidden.
                        if (settingsManager.primarySupportLink().length > 0 ||
                            settingsManager.secondarySupportLink().length > 0
                        ) {
                            binding?.supportLinks?.changeVisibility(View.VISIBLE)
                            val manager = settingsManager
                            val linkIcon = binding?.supportLinks?.binding?.primaryIcon
                            // An empty primary link hides its icon. A non-empty one opens it
                            // through the view model.
                            if (manager.primarySupportLink().length == 0) {
                                linkIcon?.visibility = View.GONE
                            } else {
                                linkIcon?.visibility = View.VISIBLE
                                linkIcon?.setOnClick {
                                    viewModel.onSupportLinkClicked(manager.primarySupportLink())
                                }
                            }
                            val secondaryManager = settingsManager
                            val secondaryIcon = binding?.supportLinks?.binding?.secondaryIcon
                            val primaryIcon = binding?.supportLinks?.binding?.primaryIcon
                            val linksLayout = binding?.supportLinks?.binding?.linksLayout
                            if (secondaryManager.secondarySupportLink().length == 0) {
                                secondaryIcon?.visibility = View.GONE
                            } else {
                                // The secondary link is read again inside the coroutine, and its
                                // click reports that value. The links layout is shown here only
                                // when the primary icon is not visible.
                                lifecycleScope.launch {
                                    val link = secondaryManager.secondarySupportLink()
                                    secondaryIcon?.visibility = View.VISIBLE
                                    secondaryIcon?.setOnClick {
                                        viewModel.onSupportLinkClicked(link)
                                    }
                                    if (primaryIcon?.visibility != View.VISIBLE) {
                                        linksLayout?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        } else {
                            binding?.supportLinks?.changeVisibility(View.GONE)
                        }
                    } else {
                        binding?.supportLinks?.changeVisibility(View.GONE)
                    }
                    // The label's arrow icon follows the reading direction.
                    binding?.commentLabel?.setIcon(if (isRtl()) "\uea64" else "\uea6e")
                }
                // The rating is bound and the products marked expanded on every load, refresh or
                // not.
                binding?.setRating(orderRating)
                products = orderRating.products
                products?.forEach { it.expanded = true }

                // Reused as the value of whichever rating label is written below. It stays 0 when
                // the feedback is missing.
                var shippingRating = 0f
                // A first load rebuilds the screen and returns. A refresh skips this block and
                // only merges feedback further down.
                if (!action.isRefresh) {
                    binding?.setRating(orderRating)
                    products = orderRating.products
                    products?.forEach { it.expanded = true }
                    if (ratingComplete) {
                        binding?.outroMotion?.visibility = View.VISIBLE
                        // The given rating takes the steps' place: its own motion layout shows, the steps' one hides.
                        binding?.motionLayout?.visibility = View.GONE
                        binding?.stepperTwo?.setupSteps(orderRating, ratingComplete)
                        val list = products ?: ArrayList()
                        val words = languageWords
                        isRtl()
                        // The reviews list gets the product list, or an empty one when the rating
                        // has none.
                        reviewAdapter.setReviews(words, list, settingsManager.isAuthForced())
                        binding?.ratingCellTwo?.tvRatingValue?.let { view ->
                            view.visibility = View.VISIBLE
                            // A missing store feedback shows as a 0 rating.
                            setRatingLabel(orderRating.store?.feedback?.rating ?: 0f, view, languageWords)
                        }
                        binding?.ratingCellOne?.tvRatingValue?.let { view ->
                            view.visibility = View.VISIBLE
                            val feedback = orderRating.shipping?.feedback
                            if (feedback != null) {
                                shippingRating = feedback.rating
                            }
                            setRatingLabel(shippingRating, view, languageWords)
                        }
                        // The stepper works on the bound rating, so later refreshes that change it
                        // are visible to the stepper.
                        binding?.let { b ->
                            val boundRating = b.rating
                            val stepper = b.stepperTwo
                            if (boundRating != null) {
                                stepper.orderRating = boundRating
                            }
                            val storeMissing = boundRating?.store?.feedback == null
                            val shippingMissing = boundRating?.shipping?.feedback == null
                            val productsMissing = boundRating?.products.isNullOrEmpty()
                            // First step that already has a rating
                            val ratedStep = when {
                                !storeMissing -> RatingStep.RatedStore
                                !shippingMissing -> RatingStep.RatedShipping
                                !productsMissing -> RatingStep.RatedProduct
                                else -> null
                            }
                            when (ratedStep) {
                                // With no rated step at all, there is nothing to show and the
                                // screen is left.
                                null -> findNavController().popBackStack()
                                RatingStep.RatedStore -> {
                                    // The first rated step decides the page. For example, store
                                    // unrated but shipping rated opens page_shipping and selects
                                    // RatedShipping.
                                    animateMotionState(R.id.page_two, true)
                                    binding?.stepperTwo?.selectRatedStep(RatingStep.RatedStore)
                                }

                                RatingStep.RatedShipping -> {
                                    animateMotionState(R.id.page_shipping, true)
                                    stepper.selectRatedStep(RatingStep.RatedShipping)
                                }

                                RatingStep.RatedProduct -> {
                                    animateMotionState(R.id.page_products_after_store, true)
                                    stepper.selectRatedStep(RatingStep.RatedProduct)
                                }
                            }
                        }
                        // Button titles and cell actions follow the step just selected. The return
                        // keeps the refresh merge below from running on a first load.
                        updateStepButtons()
                        updateFeedbackActions(orderRating)
                        return
                    }
                    // Incomplete rating: the step animation is shown and stepperOne is built from
                    // the rating.
                    binding?.motionLayout?.visibility = View.VISIBLE
                    binding?.stepperOne?.setupSteps(orderRating, ratingComplete)
                    val list = products ?: ArrayList()
                    val words = languageWords
                    isRtl()
                    // The products list is told whether image uploads are allowed by the store
                    // settings.
                    productAdapter.setProducts(words, list, settingsManager.canUploadImages())
                    binding?.layoutRatingDone?.let { doneView ->
                        val parsedThanksMessage = orderRating.parsedThanksMessage
                        // Every <br>, <br/>, <br ...> and </br> tag becomes a space. For example,
                        // "Thanks<br/>again" shows as "Thanks again".
                        doneView.setTextMessage(Regex("<br[^>]*>|</br>").replace(parsedThanksMessage, " "))
                        doneView.setImageDrawable(R.drawable.rating_done)
                        doneView.setButtonText(languageWords.pages.offer["continue_shopping"])
                        doneView.setButtonAction {
                            // The done view's button closes the whole activity, not just this
                            // screen.
                            requireActivity().finish()
                        }
                    }
                    // Picks and shows the first unfinished step.
                    applyRatingState(orderRating)
                    return
                }
                // Refresh: only the feedback of the step selected in stepperTwo is copied into the
                // bound rating. The other steps keep their earlier values.
                when (binding?.stepperTwo?.currentRatedStep) {
                    null -> Unit
                    RatingStep.RatedStore -> {
                        // The bound store feedback is replaced even when the refreshed one is
                        // null.
                        binding?.rating?.store?.let { store ->
                            store.feedback = orderRating.store?.feedback
                        }
                        binding?.ratingCellTwo?.tvRatingValue?.let { view ->
                            view.visibility = View.VISIBLE
                            val feedback = orderRating.store?.feedback
                            if (feedback != null) {
                                shippingRating = feedback.rating
                            }
                            // The store cell's label shows the refreshed store rating, or 0 when
                            // there is none.
                            setRatingLabel(shippingRating, view, languageWords)
                        }
                    }

                    RatingStep.RatedShipping -> {
                        binding?.rating?.shipping?.let { shipping ->
                            shipping.feedback = orderRating.shipping?.feedback
                        }
                        binding?.ratingCellOne?.tvRatingValue?.let { view ->
                            view.visibility = View.VISIBLE
                            val feedback = orderRating.shipping?.feedback
                            if (feedback != null) {
                                shippingRating = feedback.rating
                            }
                            setRatingLabel(shippingRating, view, languageWords)
                        }
                    }

                    RatingStep.RatedProduct -> {
                        // Each bound product takes the feedback of the refreshed product with the
                        // same id, or null when no product matches.
                        binding?.rating?.products?.forEach { model ->
                            lifecycleScope.launch {
                                val updated = action.rating.products?.firstOrNull {
                                    it.product?.id == model.product?.id
                                }
                                model.feedback = updated?.feedback
                            }
                        }
                    }
                }
                // invalidateAll runs before the per-product coroutines above have assigned their feedback.
                binding?.invalidateAll()
                // The cell actions are recomputed from the bound rating after the merge.
                binding?.rating?.let { updateFeedbackActions(it) }
            }

            is RatingErrorMessage -> {
                // A loading error is shown as a toast and the screen is closed.
                CustomToast.show(requireContext(), action.message, ToastType.DANGER)
                findNavController().popBackStack()
            }

            is RefreshRatingStep -> {
                // Picks the current step again from the rating already bound. Nothing is fetched.
                binding?.rating?.let { applyRatingState(it) }
            }

            is ImagesUploaded -> {
                binding?.loadingView?.visibility = View.GONE
                // Returns quietly when there is no bound rating, no product list, or no product
                // with the target id. The loading view is already hidden by then.
                val boundRating = binding?.rating ?: return
                val ratingProducts = boundRating.products ?: return
                // A replacement targets the product stored in pendingImage, otherwise the last
                // add-images product. For example, ("a.jpg", 7) targets product 7.
                val targetId = pendingImage?.second ?: productId
                val model = ratingProducts.firstOrNull { it.product?.id == targetId } ?: return
                // A product with no feedback yet gets an empty one, so the urls have somewhere to
                // go.
                if (model.feedback == null) {
                    model.feedback = OrderDetailsRating.Feedback()
                }
                if (pendingImage != null) {
                    // Position of the replaced url, or -1 when it is not in the list or there is
                    // no list.
                    val index = model.feedback?.images?.indexOf(pendingImage?.first) ?: -1
                    if (index != -1) {
                        if (!model.feedback?.images.isNullOrEmpty()) {
                            // Only the first uploaded url replaces the old one.
                            model.feedback?.images?.set(index, action.urls[0])
                        }
                    }
                } else {
                    // Added images are appended in upload order. With no images list on the
                    // feedback, the ?. call adds nothing.
                    model.feedback?.images?.addAll(action.urls)
                }
                // Rebinds the layout, then resets the products list from the same objects.
                binding?.invalidateAll()
                val words = languageWords
                isRtl()
                productAdapter.setProducts(words, ratingProducts, settingsManager.canUploadImages())
            }

            is ImagesUploadFailed -> {
                // On failure only the loading view is hidden. pendingImage and productId keep
                // their values.
                binding?.loadingView?.visibility = View.GONE
            }

            else -> {
            }
        }
    }

    /**
     * Show delete review confirmation.
     */
    fun showDeleteReviewSheet(feedbackId: Long) {
        // The sheet gets the feedback id in its arguments. Its delete callback asks the view model
        // to delete that feedback for this order.
        DeleteReviewSheetFragment().apply {
            arguments = bundleOf(
                "feedback_id" to feedbackId
            )
            deleteCallback = {
                this@RatingDetailsFragment.viewModel.deleteRatingFeedback(
                    this@RatingDetailsFragment.orderId, feedbackId
                )
            }
        }.show(parentFragmentManager, "DeleteReviewSheetFragment")
    }

    /**
     * Show product or shipping review editor.
     */
    private fun showEditReviewSheet(isProduct: Boolean = false, product: BaseProduct? = null, isAddRating: Boolean = false) {
        // The sheet receives the currently selected rated step and the bound rating, so it edits
        // whatever step stepperTwo shows.
        val currentStep = binding?.stepperTwo?.currentRatedStep
        val canUploadImages = settingsManager.canUploadImages()
        val rating = binding?.rating
        val orderId = orderId
        EditReviewSheetFragment().apply {
            arguments = bundleOf(
                "arg_is_product" to isProduct,
                "arg_current_step" to currentStep,
                "arg_rating" to rating,
                "arg_product" to product,
                "arg_add_rating" to isAddRating,
                "arg_order_id" to orderId,
                "arg_can_upload_images" to canUploadImages
            )
            // The sheet saved the review: it closes and the rating is loaded again (in full after an
            // added rating, so the steps move on).
            onSubmitCallback = { _ ->
                dismiss(); this@RatingDetailsFragment.viewModel.fetchDetails(orderId, !isAddRating)
            }
            // Closing the sheet without saving also reloads, as a refresh.
            onDismissCallback = {
                this@RatingDetailsFragment.viewModel.fetchDetails(orderId, true)
            }
        }.show(parentFragmentManager, "EditReviewSheetFragment")
    }

    /**
     * Adds spacing and a divider between rows, then attaches the adapter. Callers use the absence
     * of decorations as a sign this has not run.
     */
    private fun setupRecyclerView(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>) {
        recyclerView?.apply {
            // Rows are spaced 12 horizontally and 6 vertically, both converted with toPx.
            val verticalSpacing = 6f.toPx
            val horizontalSpacing = 12f.toPx
            addItemDecoration(
                SpacesItemDecoration(horizontalSpacing, horizontalSpacing, verticalSpacing, verticalSpacing)
            )
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_input)!!)
            addItemDecoration(divider)
            this.adapter = adapter
            // Always sizes questionsList to the device screen height in pixels, whichever list is
            // being set up.
            val heightPixels = Resources.getSystem().displayMetrics.heightPixels
            binding?.questionsList?.layoutParams?.height = heightPixels
        }
    }

    /**
     * isChecked picks outroMotion (given ratings) or motionLayout (rating steps). Each transition
     * runs 500 ms from the layout's current state to pageState.
     */
    fun animateMotionState(pageState: Int, isChecked: Boolean) {
        binding?.apply {
            if (isChecked) {
                outroMotion.apply {
                    setTransition(currentState, pageState)
                    setTransitionDuration(500)
                    transitionToEnd()
                }
            } else {
                motionLayout.apply {
                    setTransition(currentState, pageState)
                    setTransitionDuration(500)
                    transitionToEnd()
                }
            }
        }
    }

    /**
     * Updates the edit, delete and add actions of the rated cells and the edit period label
     * according to the current rated step.
     *
     * @param rating The order rating details used to determine the visible actions.
     */
    fun updateFeedbackActions(rating: OrderDetailsRating) {
        // Reads the bound views once. Nothing happens before the binding exists.
        val binding = binding ?: return
        val storeCell = binding.ratingCellTwo
        val shippingCell = binding.ratingCellOne
        // The edit, delete and add actions exist only when isAuthForced is true. Otherwise the
        // else branch hides both cells' actions and the period label.
        if (settingsManager.isAuthForced()) {
            val step = binding.stepperTwo.currentRatedStep
            // Each cell's action row is shown only while its own feedback can still be updated.
            storeCell.layoutActions.visibility =
                if (rating.store?.feedback?.canUpdate == true) View.VISIBLE else View.GONE
            shippingCell.layoutActions.visibility =
                if (rating.shipping?.feedback?.canUpdate == true) View.VISIBLE else View.GONE
            when (step) {
                null -> Unit
                RatingStep.RatedStore -> {
                    if (rating.store?.feedback?.canUpdate == true) {
                        // A rating of 0 counts as not given: add is shown and edit and delete are
                        // hidden. A rating of 4 gives the reverse.
                        storeCell.tvAddRating.visibility =
                            if (rating.store?.feedback?.rating == 0f) View.VISIBLE else View.GONE
                        storeCell.tvEditRating.visibility =
                            if (rating.store?.feedback?.rating != 0f) View.VISIBLE else View.GONE
                        storeCell.tvDeleteRating.visibility =
                            if (rating.store?.feedback?.rating != 0f) View.VISIBLE else View.GONE
                    }
                    // Styles and fills the period label, then shows it only while the store
                    // feedback can be updated.
                    updateEditAllowedLabel(rating.store?.feedback?.canUpdate == true)
                    if (rating.store?.feedback?.canUpdate == true) {
                        binding.tvEditAllowedDays.changeVisibility(View.VISIBLE)
                    } else {
                        binding.tvEditAllowedDays.changeVisibility(View.GONE)
                    }
                }

                // The same rules as the store step, applied to the shipping feedback and cell one.
                RatingStep.RatedShipping -> {
                    if (rating.shipping?.feedback?.canUpdate == true) {
                        shippingCell.tvAddRating.visibility =
                            if (rating.shipping?.feedback?.rating == 0f) View.VISIBLE else View.GONE
                        shippingCell.tvEditRating.visibility =
                            if (rating.shipping?.feedback?.rating != 0f) View.VISIBLE else View.GONE
                        shippingCell.tvDeleteRating.visibility =
                            if (rating.shipping?.feedback?.rating != 0f) View.VISIBLE else View.GONE
                    }
                    updateEditAllowedLabel(rating.shipping?.feedback?.canUpdate == true)
                    if (rating.shipping?.feedback?.canUpdate == true) {
                        binding.tvEditAllowedDays.changeVisibility(View.VISIBLE)
                    } else {
                        binding.tvEditAllowedDays.changeVisibility(View.GONE)
                    }
                }

                RatingStep.RatedProduct -> {
                    if (settingsManager.isAuthForced()) {
                        // The products step counts as editable when any product's feedback can
                        // still be updated. With no products it is false.
                        val anyCanUpdate = rating.products?.any { it.feedback?.canUpdate == true } ?: false
                        updateEditAllowedLabel(anyCanUpdate)
                        if (anyCanUpdate) {
                            binding.tvEditAllowedDays.changeVisibility(View.VISIBLE)
                        } else {
                            binding.tvEditAllowedDays.changeVisibility(View.GONE)
                        }
                    }
                }
            }
        } else {
            storeCell.layoutActions.visibility = View.GONE
            shippingCell.layoutActions.visibility = View.GONE
            binding.tvEditAllowedDays.changeVisibility(View.GONE)
        }
    }

    /**
     * Shows a danger toast when the current step's stars are still 0. It only shows the toast and
     * does not stop the caller.
     */
    private fun validateRatingStars(step: RatingStepState) {
        when (step) {
            RatingStepState.RateStore -> {
                val binding = binding
                if (binding != null && binding.footerLayout.ratingBar.rating == 0f) {
                    CustomToast.show(
                        parentFragmentManager,
                        languageWords.pages.rating["rate_store_stars"],
                        ToastType.DANGER
                    )
                }
            }

            RatingStepState.RateShipping -> {
                val binding = binding
                if (binding != null && binding.shippingRateLayout.ratingBar.rating == 0f) {
                    CustomToast.show(
                        parentFragmentManager,
                        languageWords.pages.rating["rate_shipping_stars"],
                        ToastType.DANGER
                    )
                }
            }

            // The products and view steps have no star bar to check here.
            RatingStepState.RateProducts, RatingStepState.ViewRating -> Unit
        }
    }

    /**
     * An allowed edit gets the normal style and the remaining-period text. An ended period gets
     * the error colors and the "edit_period_ended" text.
     */
    private fun updateEditAllowedLabel(isAllowed: Boolean) {
        binding?.apply {
            if (isAllowed) {
                tvEditAllowedDays.apply {
                    background = createRoundedBackground(
                        1f.toPx,
                        getColorCompat(2131099838),
                        4f.convertTo(DimensionUnit.DP),
                        getColorCompat(R.color.whiteDarkTheme)
                    )
                    setTitleColor(getColorCompat(2131099839))
                    setIconColor(getColorCompat(2131099839))
                    // The period comes from the rating settings and is 0 when missing. For
                    // example, 14 gives "<within> 14 <days since added>" in the current language.
                    setTitle(
                        "${languageWords.pages.order["can_edit_or_delete_your_review_within"]} ${settingsManager.settings?.store?.storeSettings?.ratingSettings?.updatePeriod ?: 0} ${
                            languageWords.pages.order["days_since_added"]
                        }"
                    )
                }
            } else {
                tvEditAllowedDays.apply {
                    background = createRoundedBackground(
                        1f.toPx,
                        getColorCompat(R.color.separator),
                        4f.convertTo(DimensionUnit.DP),
                        getColorCompat(R.color.colorErrorContainer)
                    )
                    setTitleColor(getColorCompat(R.color.error))
                    setIconColor(getColorCompat(R.color.error))
                    setTitle(languageWords.pages.order["edit_period_ended"])
                }
            }
        }
    }

    /**
     * isProduct is true exactly when a product is passed, so a null product opens the store or
     * shipping editor for the current rated step.
     */
    companion object {
        /**
         * The edit sheet as the rating click handlers open it; mask tells which of
         * showEditReviewSheet's arguments take their defaults (7: all of them; 3: an added rating).
         */
        fun showProductSheet(fragment: RatingDetailsFragment, product: BaseProduct?, mask: Int) =
            fragment.showEditReviewSheet(isProduct = product != null, product = product, isAddRating = mask == 3)
    }
}
