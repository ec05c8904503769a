package menu

import com.elmerio.features.menuTheme.menu.MenuFragment
import menuactions.MenuItemsLoadedAction

/** The cart the menu loaded, as its cart bar reads it. */
typealias CartSnapshot = MenuItemsLoadedAction

/** Hands the cart's products to the menu's product lists, whose rows show how many of each the cart holds. */
internal fun MenuFragment.CartSummaryUpdateLauncher() {
    sharedViewModel.cartChanged.value = ArrayList(sharedViewModel.cartItems)
}
