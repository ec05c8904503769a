/*
 * Records the request time and user id for loyalty points, then requests them. The response goes
 * to handler branch 1, which saves it.
 */
package app.settings

import com.elmerio.features.store.settings.SettingsViewModel
import kotlinx.coroutines.flow.first

class SettingsUserRefresh(private val viewModel: SettingsViewModel) {
    suspend fun run() {
        val store = viewModel.userDataStore
        // A missing user is recorded with id 0.
        store.updateLoyaltyPoints(
            requestDate = System.currentTimeMillis(),
            userId = store.getUserFlow().first()?.id ?: 0L
        )
        viewModel.request(viewModel.storeRepository.getLoyaltyPoints(true), SettingsResponseHandler(viewModel, 1))
    }
}
