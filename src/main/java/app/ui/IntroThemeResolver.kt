/*
 * Picks the login screen's next destination and navigates there: intro images when there are some
 * that have not been opened yet, otherwise menu or search home depending on theme type.
 */
package app.ui

import app.datastore.PreferenceKeys
import com.elmerio.R
import kotlinx.coroutines.flow.first
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.models.appArchitecture.AppData

class IntroThemeResolver(
    private val fragment: HostLoginFragment
) {
    suspend fun resolve() {
        // Suspends for the first stored value, with false passed as the fallback when the flag is
        // absent.
        val isOpenedIntro = fragment.introImagesDataStore.preferences
            .read(PreferenceKeys.isOpenedIntroImages, false)
            .first()

        // A null image list fails the == true check, so it counts as empty.
        val destination = if (fragment.appData.introImages?.isNotEmpty() == true && !isOpenedIntro) {
            R.id.introImagesFragment
        } else {
            if (fragment.appData.themeType == AppData.ThemeType.Menu) {
                R.id.menuHomeFragment
            } else {
                R.id.searchHomeFragment
            }
        }

        fragment.navigateWithDefaults(destination)
    }
}
