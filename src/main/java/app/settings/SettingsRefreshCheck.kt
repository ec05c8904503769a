/*
 * Starts a loyalty-points refresh when the user data store reports that points are due, given
 * whether the loyalty program is enabled.
 */
package app.settings

import app.util.isLoyaltyPointsDue
import androidx.lifecycle.viewModelScope
import com.elmerio.features.store.settings.SettingsFragment
import kotlinx.coroutines.launch

class SettingsRefreshCheck(private val fragment: SettingsFragment) {
    suspend fun run() {
        if (fragment.getUserDataStore()
                .isLoyaltyPointsDue(fragment.getSettingsManager().isLoyaltyProgramEnabled(), false)
        ) {
            // The refresh is launched in the view model's scope, so run returns without waiting
            // for it.
            fragment.getViewModel().viewModelScope.launch {
                SettingsUserRefresh(fragment.getViewModel()).run()
            }
        }
    }
}
