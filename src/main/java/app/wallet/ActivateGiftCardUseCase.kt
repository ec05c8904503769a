package app.wallet

import app.profile.ProfileRepository
import com.elmerio.models.GiftCardResponse
import kotlinx.coroutines.flow.Flow

/** Redeems a gift card into the customer's wallet. */
class ActivateGiftCardUseCase(private val profileRepository: ProfileRepository) {

    operator fun invoke(code: String, pin: String): Flow<GiftCardResponse> =
        profileRepository.redeemGiftCard(code, pin)

    companion object
}
