/*
 * Aligns the rating bar with the current language's text direction and attaches its change
 * listener. It suspends until the fragment's language flow emits a first value, so the bar is only
 * touched once that value is known.
 */
package app.viewmodel

import app.databinding2.RatingBinding
import app.dispatch2.TaskDispatcher
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.elmerio.features.store.ratingDetails.subControllers.EditReviewSheetFragment
import kotlinx.coroutines.flow.first

/**
 * Sets the rating bar's gravity from the current language's text direction
 * and attaches its rating change listener.
 */
suspend fun applyRatingBarDirection(fragment: EditReviewSheetFragment, binding: RatingBinding) {
    // A null rtl flag counts as left-to-right, so only an explicit true selects right gravity.
    val isRtl = fragment.languageDataStore.currentLangFlow.first().rtl == true
    if (isRtl) {
        binding.productRatingInclude.ratingBar.gravity = SimpleRatingBar.Gravity.Right
        binding.productRatingInclude.ratingBar.gravity = SimpleRatingBar.Gravity.Right
    } else {
        binding.productRatingInclude.ratingBar.gravity = SimpleRatingBar.Gravity.Left
        binding.productRatingInclude.ratingBar.gravity = SimpleRatingBar.Gravity.Left
    }
    binding.productRatingInclude.ratingBar.setOnRatingBarChangeListener(TaskDispatcher(10, binding, fragment))
}
