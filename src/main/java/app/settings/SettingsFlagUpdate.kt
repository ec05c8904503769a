/*
 * Copies the login state into the settings adapter and refreshes the wallet only when logged in.
 * It then redraws the list.
 */
package app.settings

import com.elmerio.features.store.settings.SettingsFragment
import kotlinx.coroutines.flow.first

class SettingsFlagUpdate(private val fragment: SettingsFragment) {
    suspend fun run() {
        val loggedIn = fragment.getUserDataStore().getLoginTokenFlow().first()
        fragment.settingsAdapter.isLoggedIn = loggedIn
        if (loggedIn) fragment.getViewModel().refreshWallet(true)
        fragment.settingsAdapter.notifyDataSetChanged()
    }
}
