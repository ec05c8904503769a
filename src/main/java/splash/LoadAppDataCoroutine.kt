package splash

import androidx.lifecycle.lifecycleScope
import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.AppData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Loads the cached app data, passes it on as [LoadData]
 * and starts the language setup.
 */
suspend fun loadAppData(view: SplashFragment) {
    // Suspends until the data store emits once, so data must be cached first.
    view.onActionReceived(LoadData(view.schemaDataStore.cachedAppData().first() ?: AppData()))
    // Language setup runs in a separate coroutine, so this function returns without waiting for
    // it.
    view.lifecycleScope.launch {
        view.setupLocale()
    }
}
