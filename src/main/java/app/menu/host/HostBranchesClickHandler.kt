package app.menu.host

import android.view.View
import com.elmerio.features.menuTheme.teldeMexSheet.TeldeMexBottomSheetFragment
import com.elmerio.features.menuTheme.hostBranches.HostBranchesFragment
import actions.OpenPlacesSearch

// [type] selects which of the merged click callbacks runs.
class HostBranchesClickHandler(
    val fragment: HostBranchesFragment,
    val type: Int,
) : Function1<View, Unit> {
    /**
     * Type 0 opens the contact bottom sheet; any other type asks the child screen to search for a place, so an
     * unknown type never falls through silently.
     */
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // A new sheet is created on every click; the tag names it within the child
                // fragment manager.
                TeldeMexBottomSheetFragment()
                    .show(fragment.childFragmentManager, "TeldeMexBottomSheetFragment")
            }

            else -> {
                fragment.sendChildAction(OpenPlacesSearch())
            }
        }
    }
}
