package com.elmerio.features.store.ratingDetails

import android.view.Gravity
import android.widget.LinearLayout
import app.data.ShowErrorMessageEvent
import app.databinding2.AbstractRatingDetailsBinding
import app.databinding2.OrderRatingBinding4
import app.databinding2.OrderRatingBindingBase
import app.util.DimensionUnit
import app.util.StoreSettingsReader
import app.util.applyDimensionUnit
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.ratingDetails.subControllers.StepperView
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import com.elmerio.views.ReviewSupportLinksView
import com.elmerio.views.showMessage
import com.elmerio.views.widgets.ElmerioIcons
import ratingactions.RatingDetailsLoaded
import rating.RatingStatus

// The rating details screen names the views of its layout (rating_details, AbstractRatingDetailsBinding)
// by their roles on the screen; these are the binding's fields under those names.
internal var AbstractRatingDetailsBinding.words: LanguageWords?
    get() = languageWords
    set(value) { languageWords = value; invalidateAll() }
internal val AbstractRatingDetailsBinding.stepperOne get() = stepperView
internal val AbstractRatingDetailsBinding.stepperTwo get() = secondStepperView
internal val AbstractRatingDetailsBinding.outroMotion get() = secondMotionLayout
internal val AbstractRatingDetailsBinding.questionsList get() = recyclerView
internal val AbstractRatingDetailsBinding.reviewsList get() = secondRecyclerView
internal val AbstractRatingDetailsBinding.supportLinks get() = supportLinksView
internal val AbstractRatingDetailsBinding.layoutRatingDone get() = emptyStateView
internal val AbstractRatingDetailsBinding.ratingsLayout get() = constraintLayout
internal val AbstractRatingDetailsBinding.container get() = thirdConstraintLayout
internal val AbstractRatingDetailsBinding.loadingView get() = fourthConstraintLayout
internal val AbstractRatingDetailsBinding.tvBack get() = textWithIconView
internal val AbstractRatingDetailsBinding.tvEditAllowedDays get() = secondTextWithIconView
internal val AbstractRatingDetailsBinding.commentLabel get() = thirdTextWithIconView
internal val AbstractRatingDetailsBinding.tvNext get() = fourthTextWithIconView
// the given ratings: the first cell shows the shipping company's, the second the store's
internal val AbstractRatingDetailsBinding.ratingCellOne get() = ratingCell
internal val AbstractRatingDetailsBinding.ratingCellTwo get() = secondRatingCell
// the rating forms: the store's (state TRUE) and the shipping's
internal val AbstractRatingDetailsBinding.footerLayout get() = secondRatedCell
internal val AbstractRatingDetailsBinding.shippingRateLayout get() = ratedCell
// the same two forms as RatingBarGravityUpdater names them
internal val AbstractRatingDetailsBinding.storeRatingLayout get() = footerLayout
internal val AbstractRatingDetailsBinding.shippingRatingLayout get() = shippingRateLayout
/** The language store's flow under the getter name RatingBarGravityUpdater calls. */
internal fun app.datastore.AppStateRepository.getCurrentLangFlow() = currentLangFlow

internal val OrderRatingBindingBase.tvRatingValue get() = tvCompanyName
internal val OrderRatingBindingBase.tvEditRating get() = llCompanyName
internal val OrderRatingBindingBase.tvDeleteRating get() = tvFeedbackContent
internal val OrderRatingBindingBase.tvAddRating get() = tvFeedbackContentTwo
internal val OrderRatingBindingBase.layoutActions get() = clFeedbackContainer
internal val OrderRatingBinding4.tvHint get() = statusText

/** A refresh (after the edit sheet closes) keeps the bound rating and takes in only the feedback. */
internal val RatingDetailsLoaded.isRefresh get() = shouldFill

internal val Float.toPx: Int get() = applyDimensionUnit(this, DimensionUnit.DP).toInt()

/** Errors are shown by the activity. */
internal fun BaseFragment<*, *>.handleError(event: ShowErrorMessageEvent) = dispatchActionToActivity(event)

// The store's settings as the rating screen asks them.
// A review can be changed while the store gives it an update period (the edit period label's days).
internal fun StoreSettingsReader.isAuthForced(): Boolean = (settings?.store?.storeSettings?.ratingSettings?.updatePeriod ?: 0) > 0
internal fun StoreSettingsReader.canUploadImages(): Boolean = (settings?.store?.storeSettings?.uploadSize ?: 0) > 0
internal fun StoreSettingsReader.primarySupportLink(): String = settings?.store?.storeContacts?.get("phone").orEmpty()
internal fun StoreSettingsReader.secondarySupportLink(): String = storeEmail().orEmpty()

// The stepper under the screen's names.
internal fun StepperView.setupSteps(rating: OrderDetailsRating, canViewFeedback: Boolean) = updateLayout(rating, canViewFeedback)
internal fun StepperView.selectRatedStep(step: app.viewmodel.RatingStep) = showRatedStep(step)

/** The support links column's views: the row of its two link icons. */
internal class SupportLinksViews(val linksLayout: LinearLayout, val primaryIcon: ElmerioIcons, val secondaryIcon: ElmerioIcons)

internal val ReviewSupportLinksView.binding: SupportLinksViews
    get() = tag as? SupportLinksViews ?: run {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER }
        val views = SupportLinksViews(row, ElmerioIcons(context, null), ElmerioIcons(context, null))
        row.addView(views.primaryIcon)
        row.addView(views.secondaryIcon)
        addView(row)
        tag = views
        views
    }

internal var OrderDetailsRating.RatingProductModel.expanded: Boolean
    get() = isExpanded
    set(value) { isExpanded = value }

/** The screen's messages: a toast over the screen, as every screen shows them. */
internal object RatingToast {
    fun show(manager: androidx.fragment.app.FragmentManager, message: String?, type: app.views.listeners.ActionType) =
        manager.showMessage(message, type)

    fun show(context: android.content.Context, message: String?, type: app.views.listeners.ActionType) =
        context.showMessage(message, type)
}

/**
 * The rating steps' send: a step with stars keeps
 * its feedback on the bound rating and sends it, the store's to the store rating and the shipping's
 * to the shipping rating of the order's company; the products are rated row by row in the edit sheet.
 */
internal fun RatingDetailsFragment.sendStepRating(step: RatingStatus) {
    val b = binding ?: return
    val orderRating = b.rating ?: return
    val form = when (step) {
        RatingStatus.RateStore -> b.footerLayout
        RatingStatus.RateShipping -> b.shippingRateLayout
        else -> return
    }
    if (form.ratingBar.rating == 0f) return
    val comment = "${form.commentInput.text}"
    val feedback = OrderDetailsRating.Feedback(content = comment, rating = form.ratingBar.rating)
    if (step == RatingStatus.RateStore) {
        orderRating.store?.feedback = feedback
        viewModel.addReview(orderId, comment, feedback.rating)
    } else {
        orderRating.shipping?.feedback = feedback
        viewModel.updateReview(orderId, comment, feedback.rating, orderRating.shipping?.company?.id ?: 0L)
    }
}
