/*
 * Renders a row of three rating stages (store, shipping, products) and tracks which stage the user
 * is on. updateLayout works out from the rating data which stages are visible, stores their count
 * in remainingSteps, and rewires constraints and position values to fit. nextRatedStep and
 * previousRatedStep use that count, the stored orderRating and currentRatedStep to find the
 * neighbouring stage. showRatedStep restyles all three label and icon pairs through
 * applyStepProgressStyle, and updateStepStatus does the same through applyStepCompletionStyle.
 * Call updateLayout before navigating, because remainingSteps stays at its initial 3 until then.
 */
package com.elmerio.features.store.ratingDetails.subControllers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.views.widgets.ElmerioIcons
import com.elmerio.views.widgets.ElmerioTextView
import databinding.StepperViewBinding
import rating.RatingStatus
import rating.RatingStatus.RateProducts
import rating.RatingStatus.RateShipping
import rating.RatingStatus.RateStore
import rating.RatingStatus.ViewRating
import app.viewmodel.RatingStep
import app.viewmodel.RatingStep.RatedProduct
import app.viewmodel.RatingStep.RatedShipping
import app.viewmodel.RatingStep.RatedStore
import rating.StepState
import rating.StepState.Completed
import rating.StepState.NotCompleted
import rating.StepState.OnProgress
import app.util.DimensionUnit
import app.util.LayoutSize
import app.util.UiFactory
import app.util.applyConstraintSet
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.setConstraintPosition
import app.util.toSizeSpecWithDefaults
import app.views.InjectableConstraintLayout

/**
 * Constraint layout that inflates its own binding and holds the navigation state. Every styling
 * call writes to the same three fixed label and icon pairs of that binding.
 */
class StepperView(
    context: Context,
    attributeSet: AttributeSet
) : InjectableConstraintLayout(context, attributeSet, 19) {

    /**
     * Supplies the stage labels. It is read inside init, so it must already be set by the time
     * init runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var languageWords: LanguageWords

    /**
     * Holds the last status passed to updateStepStatus. It starts at RateStore and changes nowhere
     * else.
     */
    internal var currentStep: RatingStatus = RateStore
        private set

    /**
     * Rating data read by both neighbour getters and by updateStepStatus. updateStepStatus
     * replaces it only when given a non-null value, and updateLayout never writes it.
     */
    internal var orderRating : OrderDetailsRating = OrderDetailsRating()

    /**
     * Number of stages updateLayout left visible, from 0 to 3. The neighbour getters only find a
     * neighbour when it is 2 or 3.
     */
    private var remainingSteps: Int = 3

    var binding: StepperViewBinding


    init {
        // attachToParent is true, so the inflated row becomes a direct child of this layout.
        binding = StepperViewBinding.inflate(LayoutInflater.from(context), this, true)

        layoutParams = toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.apply {

            // Labels are fixed to positions: the first is store, the second shipping, the third
            // products. Every styling method relies on this mapping.
            tvFirstName.text = languageWords.pages.rating["store"]

            tvSecondName.text = languageWords.pages.rating["shipping"]

            tvThirdName.text = languageWords.pages.rating["products"]
        }
    }

    /**
     * Returns the stage after currentRatedStep, skipping a hidden stage. With three visible, it
     * goes from store to shipping to products. With two visible, it infers the hidden stage from
     * the product list. From store, it goes to shipping only if there are no products, otherwise
     * to products. From shipping, it goes to products only if products exist. Example:
     * remainingSteps 2, current RatedStore and an empty product list give RatedShipping. Any other
     * count, the last stage or a null current step gives null.
     */
    internal val nextRatedStep: RatingStep?
        get() {
            // A null product list and an empty one both count as no products.
            val hasNoProducts = orderRating.products.isNullOrEmpty()
            return when (remainingSteps) {
                2 -> {
                    val storeRated = currentRatedStep == RatedStore
                    val shippingRated = currentRatedStep == RatedShipping
                    when {
                        // This case comes before the plain storeRated case, so with no products
                        // the store step moves on to shipping instead of products.
                        storeRated && hasNoProducts -> RatedShipping
                        storeRated -> RatedProduct
                        shippingRated && !hasNoProducts -> RatedProduct
                        else -> null
                    }
                }

                3 -> {
                    val storeRated = currentRatedStep == RatedStore
                    val shippingRated = currentRatedStep == RatedShipping
                    when {
                        storeRated -> RatedShipping
                        shippingRated -> RatedProduct
                        else -> null
                    }
                }

                else -> null
            }
        }

    /**
     * Returns the stage before currentRatedStep. With two visible, the choice depends on stored
     * feedback, not on visibility. From products, it returns RatedStore when shipping feedback is
     * null, else RatedShipping. From shipping, it returns RatedStore only when store feedback
     * exists. With three visible, store has no predecessor and shipping goes back to store. Every
     * other value, including a null current step, gives RatedShipping. Other counts give null.
     */
    internal val previousRatedStep: RatingStep?
        get() {
            // A missing store or shipping object counts the same as missing feedback.
            val isStoreFeedbackNull = orderRating.store?.feedback == null
            val isShippingFeedbackNull = orderRating.shipping?.feedback == null
            return when (remainingSteps) {
                2 -> {
                    val productRated = currentRatedStep == RatedProduct
                    val shippingRated = currentRatedStep == RatedShipping
                    when {
                        productRated && isShippingFeedbackNull -> RatedStore
                        productRated -> RatedShipping
                        shippingRated && !isStoreFeedbackNull -> RatedStore
                        else -> null
                    }
                }

                3 -> {
                    val storeRated = currentRatedStep == RatedStore
                    val shippingRated = currentRatedStep == RatedShipping
                    when {
                        storeRated -> null
                        shippingRated -> RatedStore
                        else -> RatedShipping
                    }
                }

                else -> null
            }
        }

    /**
     * Stage set by the last showRatedStep call. While it is null, nextRatedStep returns null.
     * previousRatedStep also returns null with two stages, but RatedShipping with three.
     */
    internal var currentRatedStep: RatingStep? = null
        private set

    /**
     * Styles one label and its icon as the navigation highlight. NotCompleted draws an outlined
     * badge with a primary-colour stroke and glyph. OnProgress draws a badge filled with the
     * primary colour, its glyph in the colour NotCompleted uses as fill. Both use a 180 dp radius,
     * text size 16 and a medium label typeface. No branch writes iconView.text, so any glyph set
     * earlier stays.
     */
    fun applyStepProgressStyle(status: StepState, view: ElmerioTextView, iconView: ElmerioIcons) {
        when (status) {
            NotCompleted -> {
                view.setTextColor(getThemeColor(2131099691))

                iconView.background = UiFactory.createRoundedDrawable(
                    strokeWidth = dpToPx(1.5f),
                    strokeColor = getPrimaryColor(),
                    radius = applyDimensionUnit(180F, DimensionUnit.DP),
                    fillColor = getThemeColor(2131100976)
                )

                iconView.textSize = 16f

                iconView.setTextColor(getPrimaryColor())

                UiFactory.loadTypeface(
                    context, fontTypeface = FontTypeface.MEDIUM
                ).also { typeface ->
                    view.setTypeface(typeface)
                }
            }

            OnProgress -> {
                view.setTextColor(getThemeColor(2131099691))

                iconView.background = UiFactory.createRoundedDrawable(
                    radius = applyDimensionUnit(180F, DimensionUnit.DP),
                    fillColor = getPrimaryColor()
                )

                iconView.textSize = 16f

                iconView.setTextColor(getThemeColor(2131100976))

                UiFactory.loadTypeface(
                    context, fontTypeface = FontTypeface.MEDIUM
                ).also { typeface ->
                    view.setTypeface(typeface)
                }
            }

            // Completed leaves the views exactly as the previous call styled them.
            Completed -> Unit
        }
    }
    /**
     * Records the stage, then gives exactly one pair OnProgress and the other two NotCompleted.
     * Pairs styled as completed earlier lose their completion colours and size 26 but keep their
     * icon text.
     */
    fun showRatedStep(status: RatingStep) {
        currentRatedStep = status
        when (status) {
            RatedStore -> {
                applyStepProgressStyle(status = OnProgress, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepProgressStyle(status = NotCompleted, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepProgressStyle(status = NotCompleted, view = binding.tvThirdName, iconView = binding.thirdPointView)
            }

            RatedShipping -> {
                applyStepProgressStyle(status = NotCompleted, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepProgressStyle(status = OnProgress, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepProgressStyle(status = NotCompleted, view = binding.tvThirdName, iconView = binding.thirdPointView)
            }

            RatedProduct -> {
                applyStepProgressStyle(status = NotCompleted, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepProgressStyle(status = NotCompleted, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepProgressStyle(status = OnProgress, view = binding.tvThirdName, iconView = binding.thirdPointView)
            }
        }
    }

    /**
     * Styles one label and icon by completion. Completed uses one theme colour for stroke and
     * glyph, sets the icon text to a fixed glyph and enlarges it to 26. OnProgress uses the
     * primary colour for label, stroke and glyph. NotCompleted uses separate theme colours and is
     * the only branch with the NORMAL typeface. Only Completed writes iconView.text, so a pair
     * moved from Completed to another state keeps that glyph, at size 16.
     */
    fun applyStepCompletionStyle(status: StepState, view: ElmerioTextView, iconView: ElmerioIcons) {
        when (status) {
            Completed -> {
                view.setTextColor(getThemeColor(2131099754))

                iconView.background = UiFactory.createRoundedDrawable(
                    strokeWidth = dpToPx(1.5f),
                    strokeColor = getThemeColor(2131099723),
                    radius = applyDimensionUnit(180F, DimensionUnit.DP),
                    fillColor = getThemeColor(2131100976)
                )

                iconView.text = "\ueb80"

                iconView.textSize = 26f

                iconView.setTextColor(getThemeColor(2131099723))

                UiFactory.loadTypeface(
                    context,
                    fontTypeface = FontTypeface.MEDIUM
                ).also { typeface ->
                    view.setTypeface(typeface)
                }
            }

            OnProgress -> {
                view.setTextColor(getPrimaryColor())

                iconView.background = UiFactory.createRoundedDrawable(
                    strokeWidth = dpToPx(1.5f),
                    strokeColor = getPrimaryColor(),
                    radius = applyDimensionUnit(180F, DimensionUnit.DP),
                    fillColor = getThemeColor(2131100976)
                )

                iconView.textSize = 16f

                iconView.setTextColor(getPrimaryColor())

                UiFactory.loadTypeface(
                    context, fontTypeface = FontTypeface.MEDIUM
                ).also { typeface ->
                    view.setTypeface(typeface)
                }
            }

            NotCompleted -> {
                view.setTextColor(getThemeColor(2131099797))

                iconView.background = UiFactory.createRoundedDrawable(
                    strokeWidth = dpToPx(1.5f),
                    strokeColor = getThemeColor(2131099823),
                    radius = applyDimensionUnit(180F, DimensionUnit.DP),
                    fillColor = getThemeColor(2131100976)
                )

                iconView.textSize = 16f

                iconView.setTextColor(getThemeColor(2131099822))

                UiFactory.loadTypeface(
                    context, fontTypeface = FontTypeface.NORMAL
                ).also { typeface ->
                    view.setTypeface(typeface)
                }
            }
        }
    }

    /**
     * Records status in currentStep and restyles all three pairs. The stage being rated gets
     * OnProgress, and stages before it get Completed. Stages after it get Completed or
     * NotCompleted depending on the stored feedback. ViewRating marks all three Completed.
     */
    fun updateStepStatus(status: RatingStatus, orderRating: OrderDetailsRating?) {
        // A null argument keeps the previously stored rating, so the flags below may then come
        // from an earlier call.
        orderRating?.apply {
            this@StepperView.orderRating = this
        }
        val shippingRated = this.orderRating.shipping?.feedback != null
        // all on an empty list is true, so an empty product list counts as rated while a null list
        // does not. A single product without feedback makes the flag false.
        val areProductsRated = this.orderRating.products?.all { it.feedback != null } == true
        currentStep = status
        when (status) {
            RateStore -> {
                applyStepCompletionStyle(status = OnProgress, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepCompletionStyle(
                    status = if (shippingRated) Completed else NotCompleted,
                    view = binding.tvSecondName,
                    iconView = binding.secondPointView
                )
                applyStepCompletionStyle(
                    status = if (areProductsRated) Completed else NotCompleted,
                    view = binding.tvThirdName,
                    iconView = binding.thirdPointView
                )
            }

            RateShipping -> {
                applyStepCompletionStyle(status = Completed, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepCompletionStyle(status = OnProgress, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepCompletionStyle(
                    status = if (areProductsRated.not()) NotCompleted else Completed,
                    view = binding.tvThirdName,
                    iconView = binding.thirdPointView
                )
            }

            RateProducts -> {
                applyStepCompletionStyle(status = Completed, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepCompletionStyle(status = Completed, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepCompletionStyle(status = OnProgress, view = binding.tvThirdName, iconView = binding.thirdPointView)
            }

            ViewRating -> {
                applyStepCompletionStyle(status = Completed, view = binding.tvFirstName, iconView = binding.firstPointView)
                applyStepCompletionStyle(status = Completed, view = binding.tvSecondName, iconView = binding.secondPointView)
                applyStepCompletionStyle(status = Completed, view = binding.tvThirdName, iconView = binding.thirdPointView)
            }
        }
    }


    /**
     * Decides which stages are shown and lays them out. With canViewFeedback true, a stage shows
     * only when it has feedback; for products, that means a non-empty list. With it false, enabled
     * stages also show, but shipping additionally needs a company. The count of shown stages
     * becomes remainingSteps, and mainView is hidden when the count is 0.
     */
    fun updateLayout(orderDetailsRating: OrderDetailsRating, canViewFeedback: Boolean) {

        // Reset before recomputing. The value that remains is always the count below, from 0 to 3.
        remainingSteps = 3

        val storeFeedback = orderDetailsRating.store?.feedback
        val shippingFeedback = orderDetailsRating.shipping?.feedback
        val products = orderDetailsRating.products

        // Store is hidden without feedback; without feedback access it stays shown while testimonials are enabled
        val isStoreHidden = if (canViewFeedback) {
            storeFeedback == null
        } else {
            // Example: testimonialsEnabled false with null feedback hides the store. With
            // testimonialsEnabled true, the store stays visible with or without feedback.
            !orderDetailsRating.testimonialsEnabled && storeFeedback == null
        }

        // Shipping is hidden without feedback, unless shipping is enabled with a company and feedback can't be viewed
        val isShippingHidden = when {
            canViewFeedback -> shippingFeedback == null
            // Example: canViewFeedback false, shippingEnabled true but company null falls to the
            // else branch, which hides shipping when its feedback is null.
            orderDetailsRating.shippingEnabled &&
                    orderDetailsRating.shipping?.company != null -> false
            else -> shippingFeedback == null
        }

        // Products are hidden when there are none, unless they are enabled and feedback can't be viewed
        val isProductHidden = if (canViewFeedback) {
            products.isNullOrEmpty()
        } else {
            // Example: productsEnabled true with an empty list keeps the stage visible. A
            // non-empty list is shown whatever the flag says.
            !orderDetailsRating.productsEnabled && products.isNullOrEmpty()
        }

        // Calculate remaining steps
        remainingSteps = listOf(
            !isStoreHidden,
            !isShippingHidden,
            !isProductHidden
        ).count { it }

        // Update visibility of main content
        binding.mainView.isVisible = remainingSteps != 0

        // Update visibility of individual elements
        binding.tvFirstName.isVisible = isStoreHidden.not()
        binding.tvSecondName.isVisible = isShippingHidden.not()
        binding.tvThirdName.isVisible = isProductHidden.not()
        binding.firstPointView.isVisible = isStoreHidden.not()
        binding.secondPointView.isVisible = isShippingHidden.not()
        binding.thirdPointView.isVisible = isProductHidden.not()
        // The first connector needs the store point plus some later point to join. The second
        // needs both the shipping and product points.
        binding.firstLine.isVisible = isStoreHidden.not() && (isShippingHidden.not() || isProductHidden.not())
        binding.secondLine.isVisible = isShippingHidden.not() && isProductHidden.not()

        // Apply conditional layout constraints
        when {
            // Store and products without shipping. The helper receives firstLine, thirdPointView,
            // END, START and an 8 dp margin, which rewires the first connector onto the product
            // point.
            isShippingHidden && !isStoreHidden && !isProductHidden -> {
                binding.mainView.applyConstraintSet(
                    binding.firstLine.id,
                    binding.thirdPointView.id,
                    ConstraintSet.END,
                    ConstraintSet.START,
                    dpToPx(8f)
                )
            }
        }

        when {
            // The five blocks are independent, and at most one matches per call. Target id 0
            // equals ConstraintSet.PARENT_ID, so with store hidden the shipping point is tied to
            // the parent, using the END and START sides.
            isStoreHidden && !isShippingHidden && !isProductHidden -> {
                binding.mainView.applyConstraintSet(
                    binding.secondPointView.id,
                    0,
                    ConstraintSet.END,
                    ConstraintSet.START,
                    0
                )
            }
        }

        when {
            // Only store shown: the store point is tied to the parent, using END on both sides.
            !isStoreHidden && isShippingHidden && isProductHidden -> {
                binding.mainView.applyConstraintSet(
                    binding.firstPointView.id,
                    0,
                    ConstraintSet.END,
                    ConstraintSet.END,
                    0
                )
            }
        }

        when {
            // Only products shown: the product point is tied to the parent, using START on both
            // sides.
            isStoreHidden && isShippingHidden && !isProductHidden -> {
                binding.mainView.applyConstraintSet(
                    binding.thirdPointView.id,
                    0,
                    ConstraintSet.START,
                    ConstraintSet.START,
                    0
                )
            }
        }

        when {
            // Store and shipping without products: the shipping point is tied to the parent, using
            // START and END.
            !isStoreHidden && !isShippingHidden && isProductHidden -> {
                binding.mainView.applyConstraintSet(
                    binding.secondPointView.id,
                    0,
                    ConstraintSet.START,
                    ConstraintSet.END,
                    0
                )
            }
        }

        // Update position bias of the first and third points
        when {
            // With all three stages shown, the first and third points get the position values 0.3
            // and 0.7. Any other combination resets both to 0.5, even when it hides one of those
            // points.
            !isStoreHidden && !isShippingHidden && !isProductHidden -> {
                binding.mainView.setConstraintPosition(
                    binding.thirdPointView.id,
                    0.7f,
                    0
                )
                binding.mainView.setConstraintPosition(
                    binding.firstPointView.id,
                    0.3f,
                    0
                )
            }

            else -> {
                binding.mainView.setConstraintPosition(
                    binding.thirdPointView.id,
                    0.5f,
                    0
                )
                binding.mainView.setConstraintPosition(
                    binding.firstPointView.id,
                    0.5f,
                    0
                )
            }
        }
    }

    companion object {
        val DEFAULT_INDEX = 0
    }
}
