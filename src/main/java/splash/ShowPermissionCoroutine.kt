package splash

import android.view.View
import app.databinding2.TextBinding
import app.util.setOnClick
import com.elmerio.features.splash.SplashFragment

/**
 * Clears the user session, shows the permission layout
 * and requests the permissions when its button is clicked.
 */
suspend fun showPermission(view: SplashFragment, layoutBinding: TextBinding) {
    view.userDataStore.clearSession()
    // The layout only becomes visible here; the button handler is then set each call.
    layoutBinding.root.visibility = View.VISIBLE
    layoutBinding.btnRequestPermission.setOnClick { view.permissionLauncher.launch(view.permissions) }
}
