/*
 * Saves a GenerateCart built from the given cart id, zero and true into the view model's cart data
 * store, without touching UI state.
 */
package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.GenerateCart

class CartGenerationWorker(
    private val viewModel: MainRestaurantViewModel,
    private val cartId: Long
) {
    suspend operator fun invoke() {
        viewModel.cartDataStore.saveCart(GenerateCart(cartId, 0, true))
    }
}
