/*
 * Loads the cart and copies its breakdown, full response and items into the view model, and a
 * failed load is reported to the screen as an error message event.
 */
package app.cart

import com.elmerio.features.store.cart.CartViewModel
import kotlinx.coroutines.CoroutineScope
import app.data.ShowErrorMessageEvent

class LoadCartAction(private val viewModel: CartViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.request(
            viewModel.cartRepository.loadCart(),
            { data ->
                viewModel.breakdown = data.data?.breakdown
                viewModel.completeCartResponse = data.data
                // A null payload resets the items to an empty list rather than null.
                viewModel.cartItems = data.data?.cartItems ?: arrayListOf()
            },
            { error ->
                viewModel.sendEvent(ShowErrorMessageEvent(error))
            }
        )
    }
}
