/*
 * Saves a GenerateCart record marking the given cart id as generated, then dispatches
 * OnGetCartStatusSuccess, taking the same steps as GenerateCartAction.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.CoroutineScope

class GenerateCartWithStateAction(
    private val viewModel: CartViewModel,
    private val cartId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cartDataStore.saveGenerateCart(GenerateCart(cart_id = this.cartId, is_generated = true))
        viewModel.sendAction(CartActionController.OnGetCartStatusSuccess)
    }
}
