/*
 * Reads the stored list type once and lays out the search results to match. Vertical sets sort
 * mode 0 and the fragment's product grid. Any other type sets sort mode 1 and a linear second list
 * with a pagination scroll listener.
 */
package search.coroutines

import app.datastore.ListType
import app.databinding2.ProductsListBinding
import app.util.DisplayUtils
import com.elmerio.features.store.search.SearchFragment
import kotlinx.coroutines.flow.first

internal class SearchListTypeRestorer(private val fragment: SearchFragment) {
    suspend fun restore() {
        // first() takes only the current value, so later list-type changes are not applied here.
        fragment.listTypeDataStore.verticalFlow().first().let { listType ->
            val binding = fragment.binding as? ProductsListBinding
            if (listType == ListType.Vertical) {
                binding?.sortView?.setSortMode(0)
                fragment.setupProductGrid()
            } else {
                binding?.sortView?.setSortMode(1)
                binding?.secondList?.let { recyclerView ->
                    val layoutManager = DisplayUtils.setupLinearList(recyclerView, fragment.listAdapter)
                    // The listener is built from the layout manager that setupLinearList returns
                    // for this same list.
                    recyclerView.run { addOnScrollListener(PaginationScrollListener(layoutManager, fragment)) }
                }
            }
        }
    }
}
