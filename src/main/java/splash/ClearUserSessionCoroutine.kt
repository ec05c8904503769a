package splash

import com.elmerio.features.splash.SplashFragment

/**
 * Clears the user session.
 */
suspend fun clearUserSession(view: SplashFragment) {
    view.userDataStore.clearSession()
}
