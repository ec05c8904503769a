/*
 * Asks the search fragment's first list adapter to refresh one product by id, and handles either
 * of two adapter types.
 */
package search.coroutines

import app.databinding2.ProductsListBinding
import app.util.ListFactory
import com.elmerio.features.store.homePage.adapters.ProductAdapter
import com.elmerio.features.store.homePage.adapters.ProductsAsListAdapter
import com.elmerio.features.store.search.SearchFragment

internal class FavoriteIdUpdater(
    private val fragment: SearchFragment,
    private val productId: Long
) {
    suspend fun update() {
        // Ids 0 and -1 end the call before the binding is read.
        if (ListFactory.listOf(0L, -1L).contains(productId)) return
        val binding = fragment.binding as? ProductsListBinding
        // Any other adapter type, or a binding that is null or not a ProductsListBinding, leaves
        // the list unchanged.
        if (binding?.firstList?.adapter is ProductAdapter) {
            (binding.firstList.adapter as ProductAdapter).notifyProductChanged(productId)
        } else if (binding?.firstList?.adapter is ProductsAsListAdapter) {
            (binding.firstList.adapter as ProductsAsListAdapter).notifyProductChanged(productId)
        }
    }
}
