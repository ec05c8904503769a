/*
 * Refetches the loyalty program only when isLoyaltyPointsDue allows it, given the loyalty setting
 * and true.
 */
package app.loyalty

import app.util.isLoyaltyPointsDue
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment

internal suspend fun LoyaltyProgramFragment.refreshLoyaltyProgram() {
    if (userDataStore.isLoyaltyPointsDue(settingsManager.isLoyaltyEnabled, true)) {
        viewModel.fetchProgram()
    }
}
