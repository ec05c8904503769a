/*
 * Aligns the store and shipping rating bars to the right for right-to-left languages and to the
 * left otherwise, reading the current language once.
 */
package app.ratingdetails

import app.databinding2.AbstractRatingDetailsBinding
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.getCurrentLangFlow
import com.elmerio.features.store.ratingDetails.shippingRatingLayout
import com.elmerio.features.store.ratingDetails.storeRatingLayout
import kotlinx.coroutines.flow.first

internal class RatingBarGravityUpdater(private val fragment: RatingDetailsFragment, private val binding: AbstractRatingDetailsBinding) {
    suspend operator fun invoke() {
        // Suspends until the language flow emits its first value.
        val rtlData = fragment.languageDataStore.getCurrentLangFlow().first().rtl
        // Only an explicit true counts as right-to-left, so false and null both pick left gravity.
        if(rtlData == true){
            binding.storeRatingLayout.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
            binding.shippingRatingLayout.ratingBar.setGravity(SimpleRatingBar.Gravity.Right)
        }else{
            binding.storeRatingLayout.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
            binding.shippingRatingLayout.ratingBar.setGravity(SimpleRatingBar.Gravity.Left)
        }


    }

}
