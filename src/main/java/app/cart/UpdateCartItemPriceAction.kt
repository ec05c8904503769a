/*
 * Sends a new price for a cart item through the products repository and, on success, stores the
 * returned product in productsMap.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope

class UpdateCartItemPriceAction(
    private val viewModel: CartViewModel,
    private val cartId: Long,
    private val price: Double?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.productsRepository.updateCartItemPrice(cartId, price, true),
            { data ->
                viewModel.productsMap[data.data?.product?.id] = data.data?.product
                // Unlike UpdateCartItemAction, nothing touches the breakdown and no action is sent
                // afterwards.
                viewModel.cartAdapterUseCase.handleProductsDataUpdate()
            }
        )
    }
}
