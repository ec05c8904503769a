package app.loyalty

import app.util.AppPreferences
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment

/**
 * Refetches the program only when points are due, and leaves the cart untouched.
 */
internal suspend fun LoyaltyProgramFragment.refreshLoyaltyProgram() {
    if (AppPreferences.isLoyaltyPointsDue(userDataStore, settingsManager.isLoyaltyEnabled, isLoadingState = true)) {
        viewModel.fetchProgram()
    }
}
