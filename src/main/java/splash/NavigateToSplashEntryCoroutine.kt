package splash

import com.elmerio.R
import com.elmerio.features.splash.SplashFragment

/**
 * Navigates to the splash entry destination.
 */
suspend fun navigateToSplashEntry(view: SplashFragment) {
    view.navigateWithDefaults(R.id.splashEntry)
}
