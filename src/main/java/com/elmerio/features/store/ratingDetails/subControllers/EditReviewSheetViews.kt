package com.elmerio.features.store.ratingDetails.subControllers

import android.os.Bundle
import app.databinding2.CellUploadImageBinding
import app.databinding2.OrderRatingBinding4
import app.databinding2.RatingBinding
import app.databinding2.RatingProductBinding
import app.viewmodel.RatingStep
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import ratingactions.ImagesUploaded

/**
 * The edit review sheet's arguments, under the keys the rating details screen writes: a product's
 * review is edited when "arg_is_product" is set, else the review of the screen's current step.
 */
class EditReviewSheetFragmentArgs(private val bundle: Bundle) {
    val addMode: Boolean get() = bundle.getBoolean("arg_add_rating")
    val orderId: Long get() = bundle.getLong("arg_order_id")
    val isEditMode: Boolean get() = !addMode
    val canUploadImages: Boolean get() = bundle.getBoolean("arg_can_upload_images")
    val product: BaseProduct get() = bundle.getParcelable("arg_product")!!
    val ratingType: RatingStep
        get() = if (bundle.getBoolean("arg_is_product")) RatingStep.RatedProduct
        else bundle.getSerializable("arg_current_step") as RatingStep? ?: RatingStep.RatedStore
    val orderRating: OrderDetailsRating get() = bundle.getParcelable("arg_rating") ?: OrderDetailsRating()

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = EditReviewSheetFragmentArgs(bundle)
    }
}

// The sheet's binding variables (RatingBinding) and the views of its two forms under the sheet's names.
internal var RatingBinding.words: LanguageWords?
    get() = mWords
    set(value) { mWords = value; invalidateAll() }
internal var RatingBinding.rating: OrderDetailsRating?
    get() = mRating
    set(value) = setRating(value)
internal var RatingBinding.isSubmitted: Boolean?
    get() = mIsSubmitted
    set(value) { mIsSubmitted = value; invalidateAll() }

internal val RatingProductBinding.ivCollapse get() = icons
internal val RatingProductBinding.tvRatingExpression get() = priceText
internal val RatingProductBinding.layoutUploadImages get() = contentLayout
internal val RatingProductBinding.reviewHintText get() = dateText
internal val CellUploadImageBinding.uploadButton get() = subtitleText
internal val CellUploadImageBinding.selectText get() = titleText
internal val OrderRatingBinding4.tvRatingExpression get() = dateText
internal val OrderRatingBinding4.reviewHintText get() = statusText

/** The uploaded pictures' addresses. */
internal val ImagesUploaded.imageList get() = urls

/** The sheet's add: a new rating of the order's store, shipping or product, sent the way the rating steps send theirs. */
internal fun EditReviewSheetFragment.addRating(args: EditReviewSheetFragmentArgs, review: app.viewmodel.TempReview) {
    val viewModel = createViewModel()
    when (args.ratingType) {
        RatingStep.RatedStore -> viewModel.addReview(args.orderId, review.content, review.rating)
        RatingStep.RatedShipping -> viewModel.updateReview(args.orderId, review.content, review.rating, args.orderRating.shipping?.company?.id ?: 0L)
        RatingStep.RatedProduct -> viewModel.submitItems(args.orderId, arrayListOf(
            mapOf("product_id" to args.product.id, "rating" to review.rating, "comment" to review.content, "images" to review.images)))
    }
}
