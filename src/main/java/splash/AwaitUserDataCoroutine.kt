package splash

import com.elmerio.features.splash.SplashFragment

/**
 * Clears the user session.
 */
suspend fun awaitUserData(view: SplashFragment) {
    // Despite the name, this waits for nothing beyond clearing the session.
    view.userDataStore.clearSession()
}
