package app.loyalty

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import kotlinx.coroutines.flow.first

internal suspend fun refreshPoints(viewModel: LoyaltyProgramViewModel) {
    // The timestamp is taken before the current user is read
    viewModel.userDataStore.updateLoyaltyPoints(System.currentTimeMillis(), viewModel.userDataStore.getUserFlow().first()?.id ?: 0)
    // The points response is handled by the points case of the response handler.
    viewModel.request(
        flow = viewModel.storeRepository.fetchLoyaltyPoints(true),
        onSuccess = LoyaltyResponseHandler(viewModel, 2)
    )
}
