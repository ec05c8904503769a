package app.gifting

import app.databinding2.GiftingSectionBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import kotlinx.coroutines.flow.first

// Waits for the first stored user; the result is not applied to the receiver section.
suspend fun GiftingUserLoader(fragment: GiftingSystemSheetFragment, binding: GiftingSectionBinding) {
    // Only the first emission is awaited; later user changes are not observed.
    val receiverInfo = binding.receiverInfo
    val user = fragment.userPreferencesRepository.getUserFlow().first()
}
