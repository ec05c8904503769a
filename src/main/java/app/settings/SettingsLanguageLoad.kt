/*
 * Loads the login and loyalty flags, the supported languages and the currencies into the fragment
 * and its settings adapter.
 */
package app.settings

import com.elmerio.features.store.settings.SettingsFragment
import kotlinx.coroutines.flow.first

class SettingsLanguageLoad(private val fragment: SettingsFragment) {
    suspend fun run() {
        fragment.settingsAdapter.isLoggedIn = fragment.getUserDataStore().getLoginTokenFlow().first()
        fragment.settingsAdapter.hasLoyaltyProgram = fragment.getSettingsManager().isLoyaltyProgramEnabled()
        val languages = fragment.schemaDataStore.getLanguagesFlow().first()

        // A null supported list becomes an empty one.
        fragment.menuItems = languages.supported ?: arrayListOf()
        fragment.footerItems = fragment.getSettingsManager().getCurrencies()

        fragment.settingsAdapter.run {
            // Languages go into contactItems and currencies go into aboutSections. Item 2 is
            // notified after each copy.
            contactItems.clear()
            contactItems.addAll(fragment.menuItems)
            notifyItemChanged(2)

            aboutSections.clear()
            aboutSections.addAll(fragment.footerItems)
            notifyItemChanged(2)
        }
    }
}
