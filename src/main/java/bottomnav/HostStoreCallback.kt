package bottomnav

import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.NavController
import app.telribex.ToolbarNavListener
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * Follows the selected tab's nav controller in the tab host; [kind] 3: the host's toolbar follows
 * that tab's screens (title place and back arrow, see [ToolbarNavListener]) and its back arrow goes
 * up that tab's back stack.
 */
class HostStoreCallback(private val fragment: RalbeZaFragment, private val kind: Int) : (NavController) -> Unit {

    /** The controller followed so far and the listener put on it, taken off when another tab is chosen. */
    private var followed: Pair<NavController, ToolbarNavListener>? = null

    override fun invoke(controller: NavController) {
        followed?.let { (previous, listener) -> previous.removeOnDestinationChangedListener(listener) }
        val navIcon = AppCompatResources.getDrawable(
            fragment.requireContext(),
            androidx.appcompat.R.drawable.abc_ic_ab_back_material
        ) ?: return
        val listener = ToolbarNavListener(fragment, navIcon)
        controller.addOnDestinationChangedListener(listener)
        followed = controller to listener
        fragment.binding?.toolbar?.setNavigationOnClickListener { controller.navigateUp() }
    }
}
