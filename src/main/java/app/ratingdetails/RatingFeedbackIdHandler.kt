/*
 * Click callback that opens the delete-review sheet for the store feedback (kind 0) or the
 * shipping feedback (any other kind), passing id 0 when the rating, the section or its feedback is
 * missing.
 */
package app.ratingdetails

import android.view.View
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import app.databinding2.AbstractRatingDetailsBinding

class RatingFeedbackIdHandler(private val kind: Int, private val fragment: RatingDetailsFragment, private val binding: AbstractRatingDetailsBinding) : Function1<Any?, Any?> {

    override operator fun invoke(arg: Any?): Any? = when (kind) {

        0 -> {
            val it = arg as View
            fragment.showDeleteReviewSheet(binding.rating?.store?.feedback?.id ?: 0L)
            Unit
        }
        else -> {
            val it = arg as View
            fragment.showDeleteReviewSheet(binding.rating?.shipping?.feedback?.id ?: 0L)
            Unit
        }
    }
}
