/*
 * Fetches cart totals, replaces the breakdown both on the view model and inside the cached full
 * cart response, then has the adapter use case refresh the products.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class LoadCartTotalsAction(private val viewModel: CartViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.cartRepository.loadCartTotals(true),
            { data ->
                viewModel.breakdown = data.data?.breakdown
                // This assignment is skipped when no full response is cached yet.
                viewModel.completeCartResponse?.breakdown = data.data?.breakdown
                viewModel.cartAdapterUseCase.handleProductsDataUpdate()
            }
        )
    }
}
