package app.loyalty

import app.util.AppPreferences
import com.elmerio.features.store.loyaltyProgram.LoyaltyProgramFragment

/**
 * The cart is always refreshed, while the program is fetched only when points are due.
 */
internal suspend fun LoyaltyProgramFragment.refreshLoyaltyProgramWithLoader() {
    viewModel.refreshCart()
    if (AppPreferences.isLoyaltyPointsDue(userDataStore, settingsManager.isLoyaltyEnabled, isLoadingState = true)) {
        viewModel.fetchProgram()
    }
}
