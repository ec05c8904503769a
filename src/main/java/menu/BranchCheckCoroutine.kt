/*
 * Routes the menu from stored state: with no saved branch it navigates to address selection; with
 * one, logged-in users have their cart loaded and guests get an activity navigation event.
 */
package menu

import com.elmerio.R
import com.elmerio.features.menuTheme.menu.MenuFragment

import hostmenu.LoadCustomerCartEvent
import kotlinx.coroutines.flow.first
import app.loading.NavigationEvent

internal suspend fun MenuFragment.BranchCheckCoroutine() {
    branchDataStore.branchFlow().first() ?: run {
        navigateWithDefaults(R.id.change_address_color, popUpTo = R.id.color_change)
        return
    }
    if (userDataStore.loginFlow().first()) {
        dispatchActionToParent(LoadCustomerCartEvent, false)
    } else {
        dispatchActionToActivity(NavigationEvent)
    }
}
