/*
 * Collects the view model's liked-products flow into an EmitDispatcher; collect suspends for as
 * long as the flow keeps emitting.
 */
package search.coroutines

import app.elmerio.lambdas.EmitDispatcher
import com.elmerio.features.store.search.SearchViewModel

internal class SearchFlowCollector(private val viewModel: SearchViewModel) {
    suspend fun collect() {
        viewModel.likedProductsDataStore.observe().collect(
            EmitDispatcher(viewModel, 16)
        )
    }
}
