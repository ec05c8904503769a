/*
 * Click listener that passes a yes/no choice to the bottom sheet's onOptionsSelected callback.
 */
package app.branches

import com.elmerio.features.menuTheme.branches.EditOrRemoverBranchBottomSheetFragment

internal class BranchOptionClickListener(
    private val fragment: EditOrRemoverBranchBottomSheetFragment,
    private val type: Int,
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Type 0 passes true; every other type code passes false.
        when (type) {
            0 -> fragment.onOptionsSelected.invoke(true)

            else -> fragment.onOptionsSelected.invoke(false)
        }
    }
}
