package app.dates

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView

/**
 * Tapping the tab already shown takes its back stack back to the tab's first screen; [kind] 17 is
 * the store's bottom navigation, whose tab hosts [fragments] finds by the tab's item id.
 */
class SentryLogAction(
    private val kind: Int,
    private val fragments: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : NavigationBarView.OnItemReselectedListener {
    override fun onNavigationItemReselected(item: MenuItem) {
        val host = fragmentManager.findFragmentByTag(fragments.get(item.itemId)) as NavHostFragment? ?: return
        val navController = host.navController
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
