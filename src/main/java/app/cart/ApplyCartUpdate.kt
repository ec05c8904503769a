/*
 * Starts a cart item update as a suspend block run in a coroutine scope, and hands the view
 * model's handleRequest the repository call plus a CartResponseCallback for success.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import app.data.ShowErrorMessageEvent
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class ApplyCartUpdate(
    private val viewModel: CartViewModel,
    private val itemId: Long,
    private val quantity: Int,
    private val couponCode: String,
    private val options: ArrayList<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.handleRequest(
            viewModel.cartRepository.updateCartItem(itemId, quantity, couponCode, options),
            CartResponseCallback(viewModel, 13),
            { msg ->
                viewModel.postAction(CartItemsFailed(""))
                // On failure, a cart failure action is posted first, then the error message event
                // with the message.
                viewModel.postEvent(ShowErrorMessageEvent(msg))
            }
        )
    }
}
