/*
 * Reads the stored list type once and brings the fragment in line with it. A Vertical type selects
 * arrangement 0 on the sort view and sets layout mode true; any other type selects 1 and sets mode
 * false. The sort view step is skipped when the binding or its sort view is null, but the layout
 * mode is still set.
 */
package app.brand.details

import app.databinding2.EmptyListBinding3
import app.datastore.ListType
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.views.arrangeSort.ArrangeSortView
import kotlinx.coroutines.flow.first

public class ArrangeSortLoader(
   val fragment: BrandDetailsFragment,
) {
    suspend fun load() {
        // first() suspends until the flow emits, then uses only that first value.
        if (fragment.listTypeDataStore.verticalFlow().first() == ListType.Vertical) {
            val binding: EmptyListBinding3? = fragment.binding
            if (binding != null) {
                val sortView: ArrangeSortView? = binding.sortView
                if (sortView != null) {
                    sortView.setSelectedArrangement(0)
                }
            }
            fragment.setLayoutMode(true)
        } else {
            val binding: EmptyListBinding3? = fragment.binding
            if (binding != null) {
                val sortView: ArrangeSortView? = binding.sortView
                if (sortView != null) {
                    sortView.setSelectedArrangement(1)
                }
            }
            fragment.setLayoutMode(false)
        }
    }
}
