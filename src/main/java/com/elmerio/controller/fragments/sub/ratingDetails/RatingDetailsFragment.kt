/*
 * Runs the step-by-step rating of one order: store, then shipping, then products, then a thank-you
 * state. setupViews configures the screen once per recycler view and requests the order's rating
 * data. It also registers the observers and listeners that call back into this fragment.
 * updateStep chooses the next step from an OrderDetailsRating, then updates the action label, the
 * stepper and the MotionLayout animation. The order id arrives in the bundle built by
 * RatingDetailsArguments and is read by orderId.
 */
package com.elmerio.controller.fragments.sub.ratingDetails

import app.util.dpToPx
import extensions.setVisible
import observers.RatingDataObserver
import observers.RefreshStateObserver
import observers.TitleObserver
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.DividerItemDecoration
import app.util.openUrl
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.batonia.R
import com.elmerio.model.OrderDetailsRating
import com.elmerio.model.appArchitecture.SchemaModel
import com.elmerio.view.stepperRating.StepperView
import com.elmerio.view.stepperRating.StepperView.Step.CompletedRating
import com.elmerio.view.stepperRating.StepperView.Step.RateProduct
import com.elmerio.view.stepperRating.StepperView.Step.RateShipping
import com.elmerio.view.stepperRating.StepperView.Step.RateStore
import com.elmerio.view.webVuw.ElmerioWebVuw
import dagger.hilt.android.AndroidEntryPoint
import details.RatingSubmitObserver
import details.StoreRatingChangeListener
import repository.RatingRepository
import listeners.DetailsRatingChangeListener
import listeners.DetailsRefreshListener
import decorations.SpacingItemDecoration
import clicks.SubmitClickListener
import databinding.FragmentRatingDetailsBinding
import java.util.ArrayList
import javax.inject.Inject

@AndroidEntryPoint
class RatingDetailsFragment : Hilt_RatingDetailsFragment<RatingDetailsViewModel, FragmentRatingDetailsBinding>() {

    override fun getViewModelClass() = RatingDetailsViewModel::class.java
    override fun createBinding() = FragmentRatingDetailsBinding.inflate(layoutInflater).also {
        it.lifecycleOwner = this
        it.useActivityViewModel = useActivityViewModel
    }

    companion object {
        private const val DEFAULT_VALUE = 0
        /**
         * The defaults send an empty comment, zero quality, no items and id 0. withoutFace goes
         * both to the repository and to the observer. The LiveData is bound to viewLifecycleOwner,
         * which throws if the view does not exist yet, so call this only while the view is alive.
         */
        fun requestRatings(fragment: RatingDetailsFragment, withoutFace: Int, context: Context, comment: String = "", quality: Float = 0f, jsonItems: ArrayList<Any> = arrayListOf(), id: Long = 0L){
            RatingRepository().fetchRatings(withoutFace, fragment.orderId, comment, quality, jsonItems, id).observe(fragment.viewLifecycleOwner, RatingSubmitObserver(withoutFace, fragment.viewModel, context))
        }
    }

    /**
     * Reads the "order_id" key written by RatingDetailsArguments.create; missing arguments give
     * 0L, and the first value read is kept for the fragment's lifetime.
     */
    val orderId by lazy { arguments?.getLong("order_id") ?: 0L }

    /**
     * Injected when the fragment attaches, so it is set before setupViews reads rtl.
     */
    @Inject
    lateinit var currentLang: SchemaModel.Supported

    override fun setupViews(){
        binding.recyclerView.run {
            // The whole setup runs only while the recycler view has no decorations, so running
            // setupViews again on the same view does not duplicate listeners, observers,
            // decorations or the first request.
            if (itemDecorationCount == DEFAULT_VALUE) {
                // rtl is nullable; only true selects right gravity, while null or false selects
                // left.
                if (currentLang.rtl == true) {
                    binding.shippingRating.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
                    binding.storeRating.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
                } else{
                    binding.shippingRating.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
                    binding.storeRating.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
                }
                // The screen starts on the store step before any data arrives; updateStep moves it
                // forward later.
                binding.stepperView.setCurrentStep(StepperView.Step.RateStore)
                playTransition(R.id.show_store_view)
                requestRatings(this@RatingDetailsFragment,2,requireContext())

                binding.webView.run {
                    setBackgroundColor(Color.TRANSPARENT)
                    webViewClient = StoreWebViewClient(this)
                }
                binding.swipeRefresh.setOnRefreshListener(DetailsRefreshListener(this@RatingDetailsFragment))
                binding.storeRating.ratingBar.setOnRatingBarChangeListener(StoreRatingChangeListener(this@RatingDetailsFragment))
                binding.shippingRating.ratingBar.setOnRatingBarChangeListener(DetailsRatingChangeListener(this@RatingDetailsFragment))
                viewModel.refreshState.observe(viewLifecycleOwner, RefreshStateObserver(7, this@RatingDetailsFragment))
                viewModel.ratingLiveData.observe(viewLifecycleOwner, RatingDataObserver(this@RatingDetailsFragment, 2))
                viewModel.titleLiveData.observe(viewLifecycleOwner, TitleObserver(this@RatingDetailsFragment, 3))
                // Swipe refresh is disabled while loading, so a pull cannot start an overlapping
                // refresh. The shimmer and main view swap only when returnedType is 2; other types
                // just toggle the spinner.
                viewModel.loadingListener = { isLoadingFlag: Boolean, returnedType: Int ->
                    binding.swipeRefresh.isEnabled = isLoadingFlag.not()
                    binding.swipeRefresh.isRefreshing = isLoadingFlag
                    if (returnedType == 2){
                        binding.shimmerViewContainer.setVisible(isLoadingFlag)
                        binding.mainView.setVisible(isLoadingFlag.not())
                    }
                }
                // Every spacing entry is the same 8 dp here, converted to pixels.
                val spacing = dpToPx(8f)
                addItemDecoration(SpacingItemDecoration(intArrayOf(spacing, spacing, spacing, spacing)))
                addItemDecoration(
                    DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                        val drawable =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.line_divider_settings
                            )
                        // The !! throws if the divider drawable cannot be resolved for this
                        // context.
                        setDrawable(drawable!!)
                    }
                )
                // The adapter comes from the view model, so the selected product survives view
                // recreation and updateStep can query it.
                adapter = viewModel.productsAdapter

                // The submit listener is registered last, after observers and the loading callback
                // are in place.
                binding.submitButton.setOnClickListener(SubmitClickListener(4, this@RatingDetailsFragment))
            }
        }
    }

    // Picks the next rating step, then updates the action text, the stepper and the transition.
    fun updateStep(orderRating: OrderDetailsRating) {
        // The first matching branch wins. For example, with testimonials enabled and no store
        // feedback, the result is RateStore even if shipping is also unrated. Shipping counts only
        // with a company and no shipping feedback. Products count until the adapter has a selected
        // product.
        val nextStep = when {
            orderRating.testimonialsEnabled && (orderRating.store?.feedback == null) -> StepperView.Step.RateStore
            orderRating.shippingEnabled && orderRating.shipping?.company != null && orderRating.shipping?.feedback == null -> StepperView.Step.RateShipping
            orderRating.productsEnabled && viewModel.productsAdapter.selectedProduct() == null -> StepperView.Step.RateProduct
            else -> StepperView.Step.CompletedRating
        }
        // The label describes the step that follows nextStep. In RateStore with a shipping company
        // it reads rate shipping; without one but with products it reads rate products; otherwise
        // it shows the send text and icon.
        val hasShippingCompany = orderRating.shippingEnabled && orderRating.shipping?.company != null
        val productsEnabled = orderRating.productsEnabled
        val ratingWords = useActivityViewModel.pages.rating
        when (nextStep) {
            StepperView.Step.RateStore -> {
                when {
                    hasShippingCompany -> {
                        binding.actionText.text = "${ratingWords["rate"] as String?} ${ratingWords["shipping"] as String?}"
                    }
                    productsEnabled -> {
                        binding.actionText.text = "${ratingWords["rate"] as String?} ${ratingWords["products"] as String?}"
                    }
                    else -> {
                        binding.actionText.text = ratingWords["send_ratings"] as CharSequence?
                        binding.submitIcon.setImageResource(R.drawable.ic_send)
                    }
                }
            }
            StepperView.Step.RateShipping -> {
                if (productsEnabled) {
                    binding.actionText.text = "${ratingWords["rate"] as String?} ${ratingWords["products"] as String?}"
                } else {
                    binding.actionText.text = ratingWords["send_ratings"] as CharSequence?
                    binding.submitIcon.setImageResource(R.drawable.ic_send)
                }
            }
            StepperView.Step.RateProduct -> {
                binding.actionText.text = ratingWords["send_ratings"] as CharSequence?
                binding.submitIcon.setImageResource(R.drawable.ic_send)
            }
            // No label change is made here; the button is hidden further down.
            StepperView.Step.CompletedRating -> {
            }
        }
        nextStep.also { next ->
            binding.submitButton.isInvisible = (next == CompletedRating)
            when (next) {
                // RateStore has no branch, so choosing it plays no animation and leaves the
                // stepper unchanged.
                RateShipping -> {
                    playTransition(R.id.animation_store_to_shipping)
                    binding.stepperView.setCurrentStep(RateShipping)
                }
                RateProduct -> {
                    // The animation is picked from the stepper's step before setCurrentStep, so
                    // that call must stay after it.
                    if (binding.stepperView.currentStep == RateStore)
                        playTransition(R.id.animation_store_to_product)
                    else
                        playTransition(R.id.animation_shipping_to_product)
                    binding.stepperView.setCurrentStep(RateProduct)
                }
                CompletedRating -> {
                    when (binding.stepperView.currentStep) {
                        StepperView.Step.RateStore -> playTransition(R.id.animation_store_to_thank_view)
                        StepperView.Step.RateShipping -> playTransition(R.id.animation_shipping_to_thank_view)
                        else -> {
                            // When leaving the product step, the company comes from the binding's
                            // orderRating while shippingEnabled comes from the argument. The
                            // with-company animation needs both; otherwise the without-company
                            // animation plays.
                            binding.orderRating?.shipping?.company?.let {
                                if (orderRating.shippingEnabled)
                                    playTransition(R.id.animation_product_to_thank_view)
                                else
                                    playTransition(R.id.animation_product_to_thank_view_without_shopping_company)
                            } ?: playTransition(R.id.animation_product_to_thank_view_without_shopping_company)
                        }
                    }
                    binding.stepperView.setCurrentStep(CompletedRating)
                    binding.submitButton.isInvisible = true
                }
                else -> {
                }
            }
        }
        binding.run {
            // The counter is read after setCurrentStep, so it shows the step just entered.
            stepCounter.text = "${stepperView.currentStepNumber} / ${stepperView.totalSteps}"
        }
    }

    /**
     * The id is passed as the end of a transition that starts at the layout's current state, with
     * a 500 ms duration, and is played to its end.
     */
    fun playTransition(transitionId: Int) {
        binding.motionLayout.apply {
            setTransition(currentState, transitionId)
            setTransitionDuration(500)
            transitionToEnd()
        }
    }

    // Opens links from the store page outside the app instead of inside the web view.
    class StoreWebViewClient(private val vuw: ElmerioWebVuw) : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the link itself after it has been handed
         * to openUrl.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            vuw.context.openUrl(url)
            return true
        }
    }

    object RatingDetailsArguments {
        /**
         * Writes "order_id", which the orderId property reads, and "the_title".
         */
        fun create(orderId: Long, title: String) = Bundle().apply {
            putLong("order_id", orderId)
            putString("the_title", title)
        }
    }

}
