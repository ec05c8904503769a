package app.settings

import com.elmerio.features.store.settings.SettingsFragment
import vi.I_2

class LoadSettingsCoroutine(private val fragment: SettingsFragment) : suspend (I_2) -> Unit {
    override suspend fun invoke(scope: I_2) {
        // Called from a coroutine, so the theme dialog is shown when that coroutine runs.
        fragment.showThemeDialog()
    }
}
