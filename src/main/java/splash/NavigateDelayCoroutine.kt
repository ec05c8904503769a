package splash

import com.elmerio.features.splash.SplashFragment
import kotlinx.coroutines.delay

/**
 * Requests the permissions after a short delay.
 */
suspend fun navigateDelay(view: SplashFragment) {
    // Waits 2000 ms before launching the permission request.
    delay(2000)
    view.permissionLauncher.launch(view.permissions)
}
