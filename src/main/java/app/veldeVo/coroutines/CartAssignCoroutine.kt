package app.veldeVo.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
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
    val getCart = cartDataStore.cartFlow().first()
    val cartId = cartDataStore.cartItemsFlow().first()

    // A null isAssign also returns early, since only an explicit false continues.
    if (getCart == null || getCart.isAssign != false) return

    // A guest who is not logged in keeps the unassigned cart, and it is retried on a later call.
    if (userDataStore.isLoggedIn().first()) launchRequest(cartRepository.assignCart(cartId), {
        getCart.isAssign = true
        viewModelScope.launch { cartDataStore.saveCart(getCart) }
    }, { getCart.handleCartAssignError(it, this) })
}

/** Assigns the stored guest cart to the signed-in customer, in the given scope. */
class CartAssignCoroutine(
    private val model: MainRestaurantViewModel,
    private val unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = model.assignCart()
}
