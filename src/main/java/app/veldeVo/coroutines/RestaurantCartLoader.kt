package app.veldeVo.coroutines

import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import kotlinx.coroutines.CoroutineScope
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
suspend fun MainRestaurantViewModel.loadRestaurantCart() {
    // Only the first emitted cart id is read, so later changes to the stored id do not re-run this
    // load.
    val cartId = cartIdState.first()

    if (cartId != null) {
        val model = this
        model.launchRequest(
            model.cartRepository.getCartStatus(cartId, false),
            CartEventHandler(model, 1),
            { model.handleCartStatusError(it) })
        // An existing cart is only checked for status here; no new cart is initialized on this
        // path.
        return
    }
    if (userDataStore.isLoggedIn().first()) initUserCart() else initGuestCart()
}

/** Loads the menu theme's cart state, in the given scope. */
class RestaurantCartLoader(
    private val model: MainRestaurantViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.loadRestaurantCart()
}
