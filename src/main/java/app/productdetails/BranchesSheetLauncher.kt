/*
 * Runs one of two actions chosen by kind, with a single untyped value. Kind 0 casts the value to a
 * list and shows a branches sheet over the owning digital-product sheet. Any other kind casts it
 * to a String and passes it to that sheet's item-selection callback. Both paths return Unit.
 */
package app.productdetails

import androidx.core.os.bundleOf
import com.elmerio.features.ralbeZaFragment.branches.BranchesSheetFragment
import com.elmerio.features.store.productDetails.subControllers.DigitalProductDetailsSheetFragment

class BranchesSheetLauncher(
    private val digitalProductDetailsSheetFragment: DigitalProductDetailsSheetFragment,
    // 0 opens the branches sheet, anything else forwards a selected id.
    private val kind: Int
) {
    operator fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val availabilityList = value as ArrayList<*>
                BranchesSheetFragment().apply {
                    // The sheet opens cancelable, in edit mode and read-only, with the list under
                    // "scopes".
                    arguments = bundleOf(
                        Pair("cancelable", true),
                        Pair("scopes", availabilityList),
                        Pair("edit_mode", true),
                        Pair("read_only", true)
                    )
                }.show(digitalProductDetailsSheetFragment.childFragmentManager, "BranchesSheetFragment")
            }

            else -> {
                val id = value as String
                digitalProductDetailsSheetFragment.onItemSelected?.invoke(id)
            }
        }
        return Unit
    }
}
