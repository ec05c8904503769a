/*
 * Backs the rating details screen and its sheets by loading an order's rating, submitting, adding,
 * editing and deleting reviews, and uploading review images through StoreRepository. Each call
 * goes through launchWithResultFlow and reports its outcome as an action. Loaded data arrives as
 * RatingDetailsLoaded, a submission as RefreshRatingStep, files as ImagesUploaded or
 * ImagesUploadFailed, and edits as UpdateReviewSuccessAction or ShowErrorMessageEvent. Deleting or
 * editing a feedback reloads the details by calling fetchDetails with shouldFill set to true.
 */
package com.elmerio.features.store.ratingDetails

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.lifecycle.HiltViewModel
import app.remote.StoreRepository
import javax.inject.Inject
import ratingactions.ImagesUploadFailed
import ratingactions.ImagesUploaded
import ratingactions.RatingDetailsLoaded
import ratingactions.RefreshRatingStep
import ratingactions.OpenSupportLink
import ratingactions.UpdateReviewSuccessAction
import app.data.ShowLoaderEvent
import app.data.ShowErrorMessageEvent
import com.elmerio.models.OrderDetailsRating

@HiltViewModel
class RatingDetailsViewModel @Inject constructor(
    private val storeRepository: StoreRepository,
    private val languageWords: LanguageWords
) : BaseViewModel() {

    // ── Fetch rating details ──────────────────────────────────────────────────

    fun fetchDetails(ratingId: Long, shouldFill: Boolean) {
        // A null result or one without data sends nothing, so the screen keeps what it already
        // shows; shouldFill is passed through in the action unchanged.
        launchWithResultFlow(
            storeRepository.fetchRatingDetails(ratingId),
            { it?.data?.let { rating -> sendAction(RatingDetailsLoaded(rating, shouldFill)) } },
        )
    }

    fun submitItems(orderId: Long, jsonItems: ArrayList<Map<String, *>>) {
        // jsonItems are forwarded as given; on success only RefreshRatingStep is sent, without the
        // response body.
        launchWithResultFlow(
            storeRepository.submitFeedback(orderId, jsonItems),
            { sendAction(RefreshRatingStep) },
        )
    }

    fun updateReview(ratingId: Long, comment: String, rating: Float, productId: Long) {
        // This goes through submitProductRating rather than updateRating, and like submitItems and
        // addReview it sends only RefreshRatingStep on success.
        launchWithResultFlow(
            storeRepository.submitProductRating(ratingId, comment, rating, productId),
            { sendAction(RefreshRatingStep) },
        )
    }

    // ── Add New Review ─────────────────────────────────────────────────────

    fun addReview(productId: Long, comment: String, rating: Float) {
        launchWithResultFlow(
            storeRepository.addProductReview(productId, comment, rating),
            { sendAction(RefreshRatingStep) },
        )
    }

    fun uploadFiles(fileList: ArrayList<Any?>) {
        // On success the response data is read as a list and each entry becomes its string form,
        // so a list of two entries gives two strings; data that is not a list gives an empty
        // ImagesUploaded list rather than ImagesUploadFailed.
        launchWithResultFlow(
            storeRepository.uploadFeedbackFiles(fileList),
            { sendAction(ImagesUploaded(ArrayList((it?.data as? List<*>).orEmpty().map { url -> url.toString() }))) },
            onError = { println(it.errorMessage); sendAction(ImagesUploadFailed) }
        )
    }

    /** The stars given to the store and to the shipping, kept until the rating is sent. */
    var storeRating = 0f
    var shippingRating = 0f

    fun updateStoreRating(rating: Float) {
        storeRating = rating
    }

    fun updateShippingRating(rating: Float) {
        shippingRating = rating
    }

    /** Opens a support link of the store. */
    fun onSupportLinkClicked(link: String) = sendAction(OpenSupportLink(link))

    /** Deletes the review [feedbackId] and loads the order's rating again. */
    fun deleteRatingFeedback(orderId: Long, feedbackId: Long) {
        // The delete request takes only feedbackId; orderId is used solely for the reload, where
        // fetchDetails receives it as its ratingId.
        launchWithResultFlow(
            storeRepository.deleteRating(feedbackId),
            { fetchDetails(orderId, true) },
            onError = { sendAction(ShowErrorMessageEvent(it)) }
        )
    }

    /** Saves the changed review [feedback] and loads the order's rating again. */
    fun editRatingFeedback(feedback: OrderDetailsRating.Feedback, orderId: Long) {
        // A feedback without an id is dropped with no request and no action.
        val id = feedback.id ?: return
        launchWithResultFlow(
            storeRepository.updateRating(id, feedback.rating, feedback.content),
            { fetchDetails(orderId, true) },
            onError = { sendAction(ShowErrorMessageEvent(it)) }
        )
    }

    /** Saves the changed stars, text and pictures of the review [id]; the sheet gets UpdateReviewSuccessAction. */
    fun updateRating(id: Long, rating: Float, content: String, images: ArrayList<String>) {
        // ShowLoaderEvent(false) is sent on both paths so the loader stops whether the save
        // succeeds or fails; the server message, possibly null, goes into
        // UpdateReviewSuccessAction.
        launchWithResultFlow(
            storeRepository.updateRating(id, rating, content, images),
            { sendAction(ShowLoaderEvent(false)); sendAction(UpdateReviewSuccessAction(it?.message)) },
            onError = { sendAction(ShowLoaderEvent(false)); sendAction(ShowErrorMessageEvent(it)) }
        )
    }
}
