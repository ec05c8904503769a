package app.ralbeza

import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.flow.first
import app.blog.ui.UiActionDispatcher

/**
 * GenerateCartFlowTask
 *
 * Reads the stored cart and cart id and, when the cart is not yet
 * assigned, requests the cart from the backend.
 */
class GenerateCartFlowTask(
    private val viewModel: RalbeZaViewModel
) {

    suspend fun run() {

        // read cart state from storage
        val cart  = viewModel.cartDataStore.cartFlow.first()
        // Read before the assignment check even when it goes unused.
        val cartId = viewModel.cartDataStore.cartItemsFlow.first()

        // nothing to do when there is no cart or it is already assigned
        if (cart?.isAssign != false) return

        // Holds the logged-in flag, not an id; guests never request a cart.
        val userId = viewModel.userDataStore.isLoggedIn()
            .first()

        if (userId) {

            // request the cart from backend
            viewModel.request(
                repository = viewModel.cartRepository.generateCart(cartId),
                onResponse = UiActionDispatcher(25, viewModel, cart),
                onError = GenerateCartErrorHandler(cart, viewModel)
            )
        }
    }
}
