package app.wallet

import app.profile.ProfileRepository
import com.elmerio.models.ResponseModel
import com.elmerio.models.Wallet
import kotlinx.coroutines.flow.Flow

/** One page of the customer's wallet: the balance and its transactions. */
class GetWalletDataUseCase(private val profileRepository: ProfileRepository) {

    operator fun invoke(page: Int): Flow<ResponseModel<Wallet>?> = profileRepository.getWallet(page)

    /** The same page; the wallet is always read afresh, so [forceRefresh] changes nothing. */
    operator fun invoke(forceRefresh: Boolean, page: Int) = invoke(page)
}
