/*
 * Listens to two rating bars: kind 0 drives the expression text of ratingInputOne and any other
 * kind drives ratingInputTwo. At rating 0 the text is hidden, and otherwise bindRatingView fills
 * it using the fragment's language words. fromUser is ignored, so changes made in code update the
 * text too.
 */
package app.ratingdetails

import androidx.core.view.isVisible
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import app.databinding2.AbstractRatingDetailsBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import app.util.bindRatingView

class RatingValueListener(private val kind: Int, private val fragment: RatingDetailsFragment, private val binding: AbstractRatingDetailsBinding) : SimpleRatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(simpleRatingBar: SimpleRatingBar, rating: Float, fromUser: Boolean) {
        when (kind) {
            0 -> {
                binding.ratingInputOne.tvRatingExpression.isVisible = rating != 0.0f
                bindRatingView(rating, binding.ratingInputOne.tvRatingExpression, fragment.languageWords)
            }
            else -> {
                binding.ratingInputTwo.tvRatingExpression.isVisible = rating != 0.0f
                bindRatingView(rating, binding.ratingInputTwo.tvRatingExpression, fragment.languageWords)
            }
        }
    }
}
