/*
 * Stamps a received loyalty-points record with the current user's id and the current time, then
 * saves it in the user data store.
 */
package app.settings

import com.elmerio.features.store.settings.SettingsViewModel
import com.elmerio.models.LoyaltyPoints
import kotlinx.coroutines.flow.first

class LoyaltyPointsSaver(private val points: LoyaltyPoints, private val viewModel: SettingsViewModel) {
    suspend fun run() {
        // The id is null when the user flow's first value is null.
        points.userId = viewModel.userDataStore.getUserFlow().first()?.id
        points.updatedDate = System.currentTimeMillis()
        viewModel.userDataStore.saveLoyaltyPoints(points)
    }
}
