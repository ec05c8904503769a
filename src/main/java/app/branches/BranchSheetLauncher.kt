/*
 * Opens the branch edit bottom sheet with the current branch, a localized title and a permission
 * flag, then clears the branch and refreshes the adapter.
 */
package app.branches

import androidx.core.os.bundleOf
import com.elmerio.features.menuTheme.branches.BranchesFragment
import kotlinx.coroutines.flow.first

suspend fun branchSheetLauncher(fragment: BranchesFragment, args: Map<String, Any?>) {
            val checkoutPage = fragment.languageWords.pages.checkout
            val title = checkoutPage["add_new_address"] as String
            // True only when no result in args is false, so {fine: true, coarse: false} gives
            // false and an empty map gives true.
            val hasPermissions = !args.containsValue(false)
            fragment.navigateWithDefaults(
                R.id.editOrRemoverBranchBottomSheetFragment,
                bundleOf(
                    "branch" to fragment.currentBranch,
                    "arg_title" to title,
                    "isHavePermissions" to hasPermissions,
                ),
            )

            // Cleared only after the bundle is built, so the sheet still gets the branch.
            fragment.currentBranch = null
            fragment.branchAdapter.apply {
                this.hasPermission = fragment.userDataStore.getLoginTokenFlow().first()
                notifyItemChanged(items.size - 1)
            }
        }
