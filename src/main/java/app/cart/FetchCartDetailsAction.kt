/*
 * Asks the repository for cart details through the view model's request helper and, on success,
 * passes the returned payload to updateCartProducts.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class FetchCartDetailsAction(private val viewModel: CartViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.cartRepository.fetchCartDetails(),
            { data ->
                viewModel.updateCartProducts(data.data)
            }
        )
    }
}
