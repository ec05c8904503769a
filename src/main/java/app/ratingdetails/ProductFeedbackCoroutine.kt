/*
 * Refreshes one product's feedback from the current rating, then resubmits the rating's products
 * to the review adapter.
 */
package app.ratingdetails

import app.data.UiAction
import app.databinding2.AbstractRatingDetailsBinding
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.features.store.ratingDetails.getCurrentLangFlow
import com.elmerio.models.LanguageWords
import com.elmerio.models.OrderDetailsRating
import kotlinx.coroutines.flow.first

internal class ProductFeedbackCoroutine(
    private val productModel: OrderDetailsRating.RatingProductModel,
    private val viewModel: UiAction,
    private val fragment: RatingDetailsFragment,
) {
    suspend operator fun invoke() {
        // Requires the action to be a ForbiddenEvent, because its rating's products supply the
        // feedback.
        val productsList = (viewModel as ForbiddenEvent).rating.products
        // Take the feedback of the product with the same id, or clear it when none matches
        productModel.feedback = productsList?.firstOrNull { it.product?.id == productModel.product?.id }?.feedback

        (fragment.binding as AbstractRatingDetailsBinding?)?.rating?.products?.let { ratingProducts ->
            val langWords: LanguageWords = fragment.getLanguageWords()
            val orLanguage = fragment.languageDataStore.getCurrentLangFlow().first().rtl
            // The submitted list comes from the binding's rating, not from the products read
            // above, and nothing is submitted when the binding, its rating or its products are
            // null.
            fragment.reviewAdapter.submitData(langWords, ratingProducts, fragment.getSettingsManager().getDisplaySettings())
        }
    }

}
