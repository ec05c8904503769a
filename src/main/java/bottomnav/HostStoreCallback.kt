package bottomnav

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.navigation.NavController
import app.telribex.ToolbarNavListener
import com.elmerio.R
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment

/**
 * Follows the selected tab's nav controller in the tab host; [kind] 3: the host's toolbar follows
 * that tab's screens (title place and back arrow, see [ToolbarNavListener]; none over the search screen,
 * which has its own) and its back arrow goes up that tab's back stack.
 */
class HostStoreCallback(private val fragment: RalbeZaFragment, private val kind: Int) : (NavController) -> Unit {

    /** The controller followed so far and the listener put on it, taken off when another tab is chosen. */
    private var followed: Pair<NavController, NavController.OnDestinationChangedListener>? = null

    override fun invoke(controller: NavController) {
        followed?.let { (previous, listener) -> previous.removeOnDestinationChangedListener(listener) }
        val navIcon = AppCompatResources.getDrawable(
            fragment.requireContext(),
            androidx.appcompat.R.drawable.abc_ic_ab_back_material
        )?.mutate() ?: return
        // Tinted like the app's own toolbars' back icon (CustomToolbarView), with the bar's icons colour.
        navIcon.setTint((fragment.appData.appBar?.iconsColor ?: 0xFFFFFFFF).toInt())
        val toolbarListener = ToolbarNavListener(fragment, navIcon)
        // The search screen draws its own toolbar (its back arrow and field): the host's header stands aside there.
        val listener = NavController.OnDestinationChangedListener { c, destination, args ->
            toolbarListener.onDestinationChanged(c, destination, args)
            fragment.binding?.layoutHeader?.isVisible = destination.id != R.id.homeSearchFragment
        }
        controller.addOnDestinationChangedListener(listener)
        followed = controller to listener
        fragment.binding?.toolbar?.setNavigationOnClickListener { controller.navigateUp() }
    }
}
