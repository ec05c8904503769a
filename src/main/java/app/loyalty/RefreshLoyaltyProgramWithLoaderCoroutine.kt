/*
 * Always refreshes the cart first, then refetches the program under the same due check as the
 * plain refresh.
 */
package app.loyalty

import app.util.isLoyaltyPointsDue
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment

internal suspend fun LoyaltyProgramFragment.refreshLoyaltyProgramWithLoader() {
    viewModel.refreshCart()
    if (userDataStore.isLoyaltyPointsDue(settingsManager.isLoyaltyEnabled, true)) {
        viewModel.fetchProgram()
    }
}
