/*
 * Updates the hosting fragment's toolbar on every navigation destination change. Each destination
 * falls into one of three groups, and the group sets whether search may show, whether the
 * navigation icon appears and where the title sits. Every branch first rebuilds the fragment's
 * sections through updateEmptyView. Nothing on the toolbar changes if the binding is null.
 */
package app.telribex

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.util.setConstraintPosition
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

class ToolbarNavListener(
    private val fragment: RalbeZaFragment,
    private val navIcon: Drawable
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.products_navigation_start, R.id.vendorsFragment -> {
                // Only this group passes true, so the search icon shows here only when the rebuilt
                // sections list is not empty.
                fragment.updateEmptyView(true)
                fragment.binding?.run {
                    toolbar.navigationIcon = null
                    toolbarContainer.setConstraintPosition(titleText.id, 0.5f, 0)
                }
            }

            // Top-level screens keep the search icon hidden, show no navigation icon and keep the
            // title centred at 0.5f.
            R.id.homeFragment, R.id.categories_navigation_start, R.id.cart_navigation_start, R.id.orders_navigation_start, R.id.my_orders_navigation_start, R.id.additional_navigation_start -> {
                fragment.updateEmptyView(false)
                fragment.binding?.run {
                    toolbar.navigationIcon = null
                    toolbarContainer.setConstraintPosition(titleText.id, 0.5f, 0)
                }
            }

            else -> {
                // Any other destination shows navIcon and is the only branch that moves the title
                // away from the centred 0.5f position.
                fragment.updateEmptyView(false)
                fragment.binding?.run {
                    toolbar.navigationIcon = navIcon
                    toolbarContainer.setConstraintPosition(titleText.id, 0f, 20)
                }
            }
        }
    }
}
