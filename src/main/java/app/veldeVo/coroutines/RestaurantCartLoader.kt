package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.VeldeVoFragment
import kotlinx.coroutines.flow.first

/**
 * Suspend function that loads the restaurant's cart state.
 *
 * - If the view model holds a cart id: requests the status of that cart
 * - If there is no cart id and the user is logged in: initializes the user's cart
 * - If there is no cart id and the user is not logged in: initializes a guest cart
 *
 * @receiver The [VeldeVoFragment] instance that contains the ViewModel.
 */
suspend fun VeldeVoFragment.loadRestaurantCart() {
    // Only the first emitted cart id is read, so later changes to the stored id do not re-run this
    // load.
    val cartId = viewModel.cartIdState.first()

    if (cartId != null) {
        val model = viewModel
        model.launchRequest(
            model.cartRepository.getCartStatus(cartId, false),
            CartEventHandler(model, 1)
        ) { model.handleCartStatusError(it) }
        // An existing cart is only checked for status here; no new cart is initialized on this
        // path.
        return
    }
    if (userDataStore.isLoggedIn().first()) viewModel.initUserCart() else viewModel.initGuestCart()
}
