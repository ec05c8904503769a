/*
 * Loads the user's address only when the stored login flag is true; otherwise does nothing.
 */
package app.branches

import com.elmerio.features.menuTheme.branches.BranchesFragment
import kotlinx.coroutines.flow.first

suspend fun branchPermissionGate(fragment: BranchesFragment) {
                if (fragment.userDataStore.getLoginTokenFlow().first()) {
                    fragment.getViewModel().loadMyAddress()
                }
            }
