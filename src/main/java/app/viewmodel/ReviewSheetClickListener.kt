/*
 * Handles clicks on the edit-review sheet and picks its behaviour from the action code given at
 * construction: 0 closes the sheet, 1 checks and sends the rating, and any other value opens an
 * image picker. The sheet's binding and state are read again on every click, so the listener
 * always sees edits made since it was attached.
 */
package app.viewmodel

import android.view.View
import app.databinding2.RatingBinding
import app.media.ViewFinder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment

/**
 * A separate instance is made for each clickable control. The fragment supplies all the state and
 * every call that acts on it.
 */
internal class ReviewSheetClickListener(private val fragment: EditReviewSheetFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val sheet = fragment
        when (action) {
            // dismissAllowingStateLoss closes the sheet even after its state has been saved.
            0 -> sheet.dismissAllowingStateLoss()
            1 -> {
                // In add mode the request is built here for each rating step. In edit mode, the
                // same zero-rating check runs and then the sheet's own submitRating does the
                // sending.
                if (sheet.isAddMode())
                    when (sheet.ratingType) {
                        RatingStep.RatedStore -> {
                            // A rating of zero means no star was chosen, so the sheet shows its
                            // validation for this step and nothing is sent.
                            if ((sheet.binding as RatingBinding?)?.productRatingInclude?.ratingBar?.rating == 0f) {
                                sheet.validateRating(RatingStep.RatedStore)
                            } else {
                                val rv = sheet.createViewModel()
                                val iv = sheet.orderId
                                val sv = "${((sheet.binding as RatingBinding?)?.productRatingInclude?.commentInput?.text)}"
                                val fv = (sheet.binding as RatingBinding?)?.let {
                                    it.productRatingInclude?.ratingBar?.rating
                                } ?: 0f
                                rv.addReview(iv, sv, fv)
                            }
                        }
                        RatingStep.RatedShipping -> {
                            if ((sheet.binding as RatingBinding?)?.productRatingInclude?.ratingBar?.rating == 0f) {
                                sheet.validateRating(RatingStep.RatedShipping)
                            } else {
                                val rv = sheet.createViewModel()
                                val iv = sheet.orderId
                                val sv = "${((sheet.binding as RatingBinding?)?.productRatingInclude?.commentInput?.text)}"
                                val fv = (sheet.binding as RatingBinding?)?.let {
                                    it.productRatingInclude?.ratingBar?.rating
                                } ?: 0f
                                // An order with no shipping data or no company sends 0 as the
                                // company id.
                                val lv = sheet.orderRating.shipping?.company?.id ?: 0L
                                rv.updateReview(iv, sv, fv, lv)
                            }
                        }
                        RatingStep.RatedProduct -> {
                            // Product ratings come from storeRatingInclude, not from the
                            // productRatingInclude used by the two steps above.
                            if ((sheet.binding as RatingBinding?)?.storeRatingInclude?.ratingBar?.rating == 0f) {
                                sheet.validateRating(RatingStep.RatedProduct)
                            } else {
                                val rv = sheet.createViewModel()
                                val rows = mutableListOf<JsonObject>()
                                val row = JsonObject()
                                row.addProperty("rating", (sheet.binding as RatingBinding?)?.let {
                                        it.storeRatingInclude?.ratingBar?.rating
                                    } ?: 0f)
                                row.addProperty(
                                    "comment",
                                    "${((sheet.binding as RatingBinding?)?.storeRatingInclude?.commentInput?.text)}"
                                )
                                row.addProperty("product_id", sheet.product2.id)
                                val imgs = JsonArray()
                                // Each stored image string has its surrounding double-quote
                                // characters stripped, so a value wrapped in quotes, such as
                                // "x.jpg", is sent as x.jpg.
                                for (image in sheet.imageAdapter.items) {
                                    imgs.add(image.trim('"'))
                                }
                                // The images key is left out entirely when no image was attached.
                                if (imgs.size() > 0) {
                                    row.add("images", imgs)
                                }
                                rows += row

                                // Only one product row is ever built, so the request carries a
                                // single-element list.
                                rv.submitItems(sheet.orderId, rows)
                            }
                        }
                    }
                else {
                    if ((sheet.ratingType == RatingStep.RatedProduct)) {
                        if ((sheet.binding as RatingBinding?)?.storeRatingInclude?.ratingBar?.rating == 0f) {
                            sheet.validateRating(RatingStep.RatedProduct)
                        } else {
                            sheet.submitRating()
                        }
                    } else {
                        if ((sheet.binding as RatingBinding?)?.productRatingInclude?.ratingBar?.rating == 0f) {
                            sheet.validateRating(sheet.ratingType)
                        } else {
                            sheet.submitRating()
                        }
                    }
                }
            }
            else -> {
                // This is cleared before a picker opens, and also when none is launched.
                sheet.replacingImagePath = null
                // Number of images that can still be attached (at most 3 per review)
                val imageCount = when ((sheet.binding as RatingBinding?)?.rating) {

                    // Without loaded rating data, all three slots count as free, and the same
                    // holds when no product entry matches product2's id. Example: a matching
                    // product with one stored image gives 3 - 1 = 2.
                    null -> 3
                    else -> {
                        (sheet.binding as RatingBinding).rating.products
                            ?.find { it.product?.id == sheet.product2.id }
                            ?.let { 3 - (it.feedback?.images?.size ?: 0) } ?: 3
                    }
                }

                // Three free slots open the document picker, two open the multiple-image picker
                // and one opens the single-image picker. Zero or fewer launch nothing, because the
                // when has no else branch.
                when (imageCount) {

                    3 -> sheet.pickDocumentLauncher.launch(ViewFinder.createBroadcastEvent())
                    2 -> sheet.pickMultipleImagesLauncher.launch(ViewFinder.createBroadcastEvent())
                    1 -> sheet.pickImageLauncher.launch(ViewFinder.createBroadcastEvent())
                }
            }
        }
    }
}
