package ratingadapters

import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating

/**
 * The products of an order still to be rated: each row offers to rate it (and, where the store
 * takes pictures, to add pictures); the current item is the first product without a rating.
 */
class ProductRatingAdapter : ProductReviewsAdapter() {

    fun setProducts(words: LanguageWords, list: List<OrderDetailsRating.RatingProductModel>, canUploadImages: Boolean) =
        setReviews(words, list, canUploadImages)

    /** The product the step ended on: the last one once every product has its rating; null while the step is pending. */
    fun getCurrentItem(): OrderDetailsRating.RatingProductModel? = items.takeIf { list -> list.all { it.feedback != null } }?.lastOrNull()

    override fun showActions(model: OrderDetailsRating.RatingProductModel) = model.feedback == null
}
