/*
 * Records the request time for the current user's loyalty points, then requests the points;
 * MainResponseHandler kind 4 saves them with a fresh timestamp.
 */
package app.loading

import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.flow.first

suspend fun syncUser(viewModel: MainViewModel) {
    val scopeStartRequestTime = System.currentTimeMillis()

    val dataStore = viewModel.userDataStore
    // With no stored user, the id passed is 0.
    dataStore.updateLoyaltyPoints(
        requestDate = scopeStartRequestTime,
        userId = dataStore.getUserFlow()
            .first()?.id ?: 0
    )
    viewModel.request(
        flow = viewModel.storeRepository.getLoyaltyPoints(false),
        onSuccess = MainResponseHandler(viewModel, 4)
    )
}
