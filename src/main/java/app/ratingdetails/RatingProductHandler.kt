/*
 * Handles two-argument callbacks from the product rating list, picked by kind. Kind 0 removes an
 * image from the matching product's feedback, rebinds the screen and pushes the full product list
 * back into productsController. Kind 1 records the image and product as pendingImage and then
 * launches the capture flow. Kinds 2 to 4 receive a model and a position, but they read the
 * product from fragment.products at that position and ignore the passed model.
 */
package app.ratingdetails

import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.models.BaseProduct
import com.elmerio.models.OrderDetailsRating
import app.databinding2.AbstractRatingDetailsBinding
import media.createPickRequest
import app.util.isRtlLanguage

class RatingProductHandler(private val fragment: RatingDetailsFragment, private val kind: Int) : Function2<Any?, Any?, Any?> {

    override operator fun invoke(first: Any?, second: Any?): Any? = when (kind) {

        0 -> {
            // The first argument is the image string and the second is the product id. Any other
            // types fail their casts.
            val image = first as String
            val productId = second as Long
            with(fragment) {
                (binding as AbstractRatingDetailsBinding?)?.rating?.let { rating ->
                    products?.firstOrNull { it.product?.id == productId }
                        ?.let { model ->
                            model.feedback?.images?.remove(image)
                            (binding as AbstractRatingDetailsBinding?)?.b0()
                            val words = languageWords
                            isRtlLanguage()
                            // The feedback's image list is changed in place, so the whole list is
                            // pushed to the controller again to show the removal. A missing
                            // product list is sent as an empty list.
                            productsController.updateData(words, rating.products ?: ArrayList(), appSettings.isImageListEditable)
                        }
                }
            }
            Unit
        }
        1 -> {
            val image = first as String
            val productId = second as Long
            with(fragment) {
                // This is set before the launch. RatingDetailsClickHandler's add path sets
                // pendingImage to null, so the two launches can be told apart by this value.
                pendingImage = image to productId
                captureLauncher.launch(createPickRequest())
            }
            Unit
        }
        2 -> {
            val it = first as OrderDetailsRating.RatingProductModel
            val position = second as Int
            // Position indexes fragment.products. If the list is null, or holds no product at that
            // position, an empty BaseProduct is passed with the value 4.
            RatingDetailsFragment.showProductSheet(
                fragment,
                fragment.products?.get(position)?.product?.toBaseProduct() ?: BaseProduct(),
                4
            )
            Unit
        }
        3 -> {
            val it = first as OrderDetailsRating.RatingProductModel
            val position = second as Int
            // The feedback id is read by position, and 0 is used when it is missing.
            fragment.showDeleteReviewSheet(fragment.products?.get(position)?.feedback?.id ?: 0L)
            Unit
        }
        else -> {
            val it = first as OrderDetailsRating.RatingProductModel
            val position = second as Int
            // Same lookup by position as kind 2, but the product goes to openProductSheet instead.
            fragment.openProductSheet(true, fragment.products?.get(position)?.product?.toBaseProduct() ?: BaseProduct(), true)
            Unit
        }
    }
}
