/*
 * Fills the branch bar from the first stored branch value. A restaurant branch shows the pickup
 * label and any other branch shows the delivery label, each followed by the branch name. With no
 * branch, the bar shows a prompt to select a receiving method.
 */
package menu

import com.elmerio.features.menuTheme.menu.MenuFragment

import databinding.FragmentMenuBinding
import kotlinx.coroutines.flow.first

internal suspend fun MenuFragment.BranchTitleUpdate(state: FragmentMenuBinding) {
    val currentBranch = branchDataStore.branchFlow().first()
    if (currentBranch != null) {
        if (currentBranch.isRestaurant) {
            state.receivingMethod.setIcon("\ue95f")
            state.receivingMethod.setTitle("${language.pages.checkout["pickup_option"]} - ${currentBranch.name}")
        } else {
            state.receivingMethod.setIcon("\uef32")
            state.receivingMethod.setTitle("${language.pages.checkout["delivery_option"]} - ${currentBranch.name}")
        }
        // Edit appears only once a branch exists; the null case below offers choose instead.
        state.receivingAction.setTitle(language.common.elements["edit"])
    } else {
        state.receivingMethod.setIcon("\uef32")
        state.receivingMethod.setTitle(language.blocks.home["select_the_receiving_method"])
        state.receivingAction.setTitle(language.common.elements["choose"])
    }
}

// The branch bar's views in tabbed_pager: the receiving method on the left, its action (edit or choose) on the right.
private val FragmentMenuBinding.receivingMethod get() = firstTextView
private val FragmentMenuBinding.receivingAction get() = secondTextView
