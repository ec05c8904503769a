package app.veldeVo.coroutines

import app.payment.sheet.ActionCallback
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import kotlinx.coroutines.flow.first

/**
 * Suspend function that assigns a pending guest cart to the authenticated user.
 *
 * This function checks if:
 * - A cart exists in the cart data store
 * - The cart is not already assigned to a user (isAssign is false)
 * - The user is currently logged in
 *
 * If all conditions are met, it calls the cart repository to assign the stored cart id to the user.
 *
 * @receiver The [MainRestaurantViewModel] instance that contains the cart data store.
 */
suspend fun MainRestaurantViewModel.assignCart() {
    val getCart = cartDataStore.cart().first()
    val cartId = cartDataStore.cartId().first()

    // A null isAssign also returns early, since only an explicit false continues.
    if (getCart == null || getCart.isAssign != false) return

    // A guest who is not logged in keeps the unassigned cart, and it is retried on a later call.
    if (userDataStore.isLoggedIn().first()) launchRequest(cartRepository.assignCart(cartId), ActionCallback(getCart, 25)) {
        getCart.handleCartAssignError(it, this)
    }
}
