/*
 * Refreshes the cart through the repository, passing null and true, and on success keeps only the
 * returned breakdown on the view model.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshCartAction(private val viewModel: CartViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.cartRepository.refreshCart(null, true),
            { data ->
                viewModel.breakdown = data.data?.breakdown
            }
        )
    }
}
