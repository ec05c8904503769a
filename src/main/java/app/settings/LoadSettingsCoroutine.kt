/*
 * A suspend block that, once launched, asks the settings fragment to show its theme dialog.
 */
package app.settings

import com.elmerio.features.store.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope

class LoadSettingsCoroutine(private val fragment: SettingsFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.showThemeDialog()
    }
}
