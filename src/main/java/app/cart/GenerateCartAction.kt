/*
 * Marks the given cart id as generated by saving a GenerateCart record, then tells the controller
 * that the cart status check succeeded.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.CoroutineScope

class GenerateCartAction(
    private val viewModel: CartViewModel,
    private val cartId: Long
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.cartDataStore.saveGenerateCart(GenerateCart(cart_id = this.cartId, is_generated = true))
        // This is dispatched only after the save call has returned.
        viewModel.sendAction(CartActionController.OnGetCartStatusSuccess)
    }
}
