/*
 * Updates one cart item on the server and merges the result into view model state: the returned
 * product replaces its entry in productsMap, the breakdown is refreshed, the adapter updates, and
 * OnLoadDataFetched is sent.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateCartItemAction(
    private val viewModel: CartViewModel,
    private val cartId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.cartRepository.updateCartItem(cartId),
            { data ->
                viewModel.productsMap[data.data?.product?.id] = data.data?.product
                viewModel.breakdown = data.data?.breakdown
                // Copies the view model's current item list into the cached full response, if one
                // exists.
                viewModel.completeCartResponse?.cartItems = viewModel.cartItems
                viewModel.cartAdapterUseCase.handleProductsDataUpdate()
                viewModel.sendAction(CartActionController.OnLoadDataFetched)
            }
        )
    }
}
