package menuactions

import com.elmerio.R
import com.elmerio.features.menuTheme.menu.MenuFragment
import com.elmerio.models.SharedMenuViewModel
import veldevo.BranchChangedAction

/**
 * The menu screen's callbacks, by [kind]: 0 (the branch bar) asks the menu theme's host to let the
 * customer pick the branch again; 1 (the cart bar) and 2 (its send-order button) open the cart under the
 * menu's toolbar, whose checkout sends the order; 3 keeps the first page a products list loaded (under its
 * tab's position) for the tabs made again; 4 loads the menu again when asked to refresh.
 */
class FragmentCallbackLambda(private val fragment: MenuFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.dispatchActionToParent(BranchChangedAction, false)
            1, 2 -> fragment.navigate(R.id.menuCartFragment)
            3 -> (value as SharedMenuViewModel?)?.let { fragment.itemsCache[it.position] = it.products }
            4 -> if (value == true) fragment.loadMenu()
        }
    }
}
