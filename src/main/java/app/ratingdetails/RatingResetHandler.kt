/*
 * Shares one callback between two unrelated owners, with target and extra cast by kind. Kind 0
 * runs after a review is deleted on the rating-details fragment: it resets the current step's
 * feedback to rating 0 with localized "without rating" text, refreshes the actions and rebinds,
 * then dismisses the DeleteReviewSheetFragment held in extra. Any other kind takes a response,
 * emits its message as an error on AllCommentsViewModel, and then reloads comments. Product
 * feedback is matched by the feedbackId captured at construction.
 */
package app.ratingdetails

import android.view.View
import com.elmerio.features.store.allComments.AllCommentsViewModel
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.subControllers.DeleteReviewSheetFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.ResponseModel
import app.databinding2.AbstractRatingDetailsBinding
import app.data.ErrorMessageEvent
import app.viewmodel.RatingStep
import app.util.isRtlLanguage

/**
 * target and extra must match kind: a fragment and a delete sheet for kind 0, or a view model and
 * a String otherwise. A mismatch throws ClassCastException.
 */
class RatingResetHandler(private val kind: Int, private val feedbackId: Long, private val target: Any, private val extra: Any) : Function1<Any?, Any?> {

    override operator fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            val it = arg as Long
            with(target as RatingDetailsFragment) {
                val ratingBinding = binding as AbstractRatingDetailsBinding?
                val rating = ratingBinding?.rating
                // The current step decides which section is reset. With a null step nothing is
                // reset, but the sheet is still dismissed below.
                when (ratingBinding?.stepperTwo?.currentRatedStep) {
                    RatingStep.RatedStore -> {
                        rating?.store?.feedback?.rating = 0f
                        // The text is two localized words joined by a space: the section label,
                        // then the "without_rating" word.
                        rating?.store?.feedback?.content = "${languageWords.pages.rating["store"]} ${languageWords.pages.products["without_rating"]}"
                        (binding as AbstractRatingDetailsBinding?)?.ratedCellOne?.ratingView?.visibility = View.GONE
                        rating?.let { updateFeedbackActions(it) }
                        (binding as AbstractRatingDetailsBinding?)?.b0()
                    }
                    RatingStep.RatedShipping -> {
                        rating?.shipping?.feedback?.rating = 0f
                        rating?.shipping?.feedback?.content = "${languageWords.pages.rating["shipping"]} ${languageWords.pages.products["without_rating"]}"
                        (binding as AbstractRatingDetailsBinding?)?.ratingCellOne?.ratingView?.visibility = View.GONE
                        rating?.let { updateFeedbackActions(it) }
                        (binding as AbstractRatingDetailsBinding?)?.b0()
                    }
                    RatingStep.RatedProduct -> {
                        // Matching is by feedback id, not product id. If no product matches,
                        // nothing is reset, but the list is still pushed to the controller.
                        rating?.products
                            ?.firstOrNull { it.feedback?.id == feedbackId }
                            ?.apply {
                                feedback?.rating = 0f
                                feedback?.content = "${languageWords.pages.cart["item"]} ${languageWords.pages.products["without_rating"]}"
                                // A new empty list replaces the old one, so any list reference
                                // held elsewhere keeps its old images.
                                feedback?.images = ArrayList()
                            }
                        rating?.let {
                            it.products?.let {
                                val words = languageWords
                                isRtlLanguage()
                                // The list goes to ratedProductsController with the rated-list
                                // editable flag, not to productsController.
                                ratedProductsController.setData(words, it, appSettings.isRatedListEditable)
                            }
                        }
                        rating?.let { updateFeedbackActions(it) }
                        (binding as AbstractRatingDetailsBinding?)?.b0()
                    }
                    null -> {}
                }

                (extra as DeleteReviewSheetFragment).dismissAllowingStateLoss()
            }
            Unit
        }
        else -> {
            val it = arg as ResponseModel<*>
            // The response data is cast to BaseModel, so a null data gives an event with a null
            // message.
            val event = ErrorMessageEvent((it.data as BaseModel?)?.message)
            with(target as AllCommentsViewModel) {
                emitError(event)
                // The error is emitted first, then comments are reloaded with the captured
                // feedbackId and the String carried in extra.
                loadProductComments(feedbackId, extra as String)
            }
            Unit
        }
    }
}
