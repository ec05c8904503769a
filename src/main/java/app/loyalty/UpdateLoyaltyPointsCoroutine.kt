/*
 * Stamps loyalty points with the current user's id and the current time, then saves them.
 */
package app.loyalty

import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramViewModel
import com.elmerio.models.LoyaltyPoints
import kotlinx.coroutines.flow.first

internal suspend fun updateLoyaltyPoints(loyaltyPoints: LoyaltyPoints, viewModel: LoyaltyProgramViewModel) {
    // The id is null when the user flow emits no user.
    loyaltyPoints.userId = viewModel.userDataStore.getUserFlow().first()?.id
    loyaltyPoints.updatedDate = System.currentTimeMillis()
    viewModel.userDataStore.saveLoyaltyPoints(loyaltyPoints)
}
