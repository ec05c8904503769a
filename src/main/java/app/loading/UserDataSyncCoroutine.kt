/*
 * Asks the view model to sync when the loyalty-points check on the user store reports them due.
 */
package app.loading

import app.util.isLoyaltyPointsDue
import com.elmerio.features.mainActivity.MainActivity

suspend fun MainActivity.syncUserData() {
    if (userDataStore.isLoyaltyPointsDue(settingsManager.isLoyaltyEnabled, false)) {
        viewModel.sync()
    }
}
