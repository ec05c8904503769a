/*
 * Copies the login state into the adapter's permission flag and redraws only its last item.
 */
package app.branches

import com.elmerio.features.menuTheme.branches.BranchesFragment
import kotlinx.coroutines.flow.first

suspend fun branchPermissionRefresh(fragment: BranchesFragment) {
            fragment.branchAdapter.apply {
                this.hasPermission = fragment.userDataStore.getLoginTokenFlow().first()
                // With 5 items this redraws position 4.
                notifyItemChanged(items.size - 1)
            }
        }
