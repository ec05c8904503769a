/*
 * Saves a GenerateCart built from the cart id, zero and false, then sets UiState.CartGenerated, so
 * the state changes only after the save call returns.
 */
package app.veldeVo.coroutines

import app.cart.UiState
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.GenerateCart

class CartGenerator(
    private val viewModel: MainRestaurantViewModel,
    private val cartId: Long
) {
    suspend operator fun invoke() {
        viewModel.cartDataStore.saveCart(GenerateCart(cartId, 0, false))
        viewModel.setState(UiState.CartGenerated)
    }
}
