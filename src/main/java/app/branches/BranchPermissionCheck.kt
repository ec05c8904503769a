/*
 * Sends a logged-out user to the login screen; a logged-in user is asked for location permissions
 * instead.
 */
package app.branches

import app.loading.NavigationEvent
import com.elmerio.features.menuTheme.branches.BranchesFragment
import kotlinx.coroutines.flow.first

suspend fun branchPermissionCheck(fragment: BranchesFragment) {
            // Takes only the first value of the login flow, so the state at call time decides.
            if (!fragment.userDataStore.getLoginTokenFlow().first()) {
                fragment.dispatchActionToActivity(NavigationEvent.Login)
            } else {
                fragment.permissionLauncher.launch(fragment.locationPermissions)
            }
        }
