package splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.splash.SplashFragment
import com.elmerio.models.appArchitecture.SchemaModel
import kotlinx.coroutines.launch

/**
 * Click handler that clears the user session in the fragment's scope.
 */
fun clearSessionClickListener(view: SplashFragment): (View) -> Unit = {
    view.lifecycleScope.launch { clearUserSession(view) }
}

/**
 * Handler that applies the selected language in the fragment's scope.
 */
fun languageSelectedListener(view: SplashFragment): (SchemaModel.Supported) -> Unit = { supported ->
    view.lifecycleScope.launch { applyLocale(view, supported) }
}
