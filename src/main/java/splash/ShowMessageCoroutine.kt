package splash

import com.elmerio.R
import com.elmerio.features.splash.SplashFragment

/**
 * Navigates to the splash entry destination.
 */
suspend fun showMessage(view: SplashFragment) {
    // Despite its name, this only navigates and shows nothing.
    view.navigateWithDefaults(R.id.splashEntry)
}
