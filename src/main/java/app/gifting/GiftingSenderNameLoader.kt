package app.gifting

import app.databinding2.GiftingSectionBinding
import com.elmerio.features.store.productDetails.subControllers.giftingSystem.GiftingSystemSheetFragment
import kotlinx.coroutines.flow.first

/**
 * Fills the sender name once from the first stored user.
 */
suspend fun GiftingSenderNameLoader(fragment: GiftingSystemSheetFragment, binding: GiftingSectionBinding) {
    val userFlow = fragment.userPreferencesRepository.getUserFlow().first()
    // A stored gift sender name wins; otherwise the names the user has are joined (none: empty).
    binding.receiverInfo.nameInput.setText(fragment.giftModel?.senderName
        ?: listOfNotNull(userFlow?.firstName, userFlow?.lastName).joinToString(" "))
}
