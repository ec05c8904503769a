/*
 * Waits two seconds, marks the user part of the readiness gate, then tries navigating.
 */
package splash

import com.elmerio.features.splash.SplashViewModel
import kotlinx.coroutines.delay

suspend fun SplashViewModel.markUserLoadedAfterDelay() {
    delay(2000)
    isUserLoaded = true
    navigateIfReady()
}
