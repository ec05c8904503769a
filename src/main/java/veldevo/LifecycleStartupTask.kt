package veldevo

import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.R
import com.elmerio.features.veldeVoFragment.VeldeVoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first

/**
 * Start-up work of the menu theme's host: its screens (the menu, then the branches) run in a
 * navigation host of their own inside the host's layout, made once per host, once a cart is kept
 * (a guest's is made by the host's cart loader), so the menu asks for that cart, or once the store refused one.
 */
class LifecycleStartupTask(
    private val fragment: VeldeVoFragment,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope): Unit = with(fragment) {
        viewModel.cartIdState.combine(viewModel.cartRefused) { id, refused -> id != null || refused }.first { it }
        if (childFragmentManager.findFragmentById(R.id.menuThemeHost) != null) return
        val root = binding?.root as? ViewGroup ?: return
        root.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        root.addView(FragmentContainerView(root.context).apply { id = R.id.menuThemeHost },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val navHost = NavHostFragment.create(R.xml.menu_theme_navigation)
        childFragmentManager.beginTransaction()
            .replace(R.id.menuThemeHost, navHost)
            .setPrimaryNavigationFragment(navHost)
            .commitNow()
    }
}
