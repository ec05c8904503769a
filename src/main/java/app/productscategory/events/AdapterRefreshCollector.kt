/*
 * Asks the fragment's list adapter to redraw one product, but only if the adapter is a
 * ProductAdapter or a ProductsAsListAdapter.
 */
package app.productscategory.events

import com.elmerio.features.store.homePage.adapters.ProductAdapter
import com.elmerio.features.store.homePage.adapters.ProductsAsListAdapter
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment

internal suspend fun ProductsCategoryFragment.refreshAdapter(productId: Long) {
    // The ids 0 and -1 are skipped, so no adapter is notified for them.
    if (productId !in listOf(0L, -1L)) {
        when (val adapter = binding?.list?.adapter) {
            is ProductAdapter -> adapter.notifyProductChanged(productId)
            is ProductsAsListAdapter -> adapter.notifyProductChanged(productId)
        }
    }
}
