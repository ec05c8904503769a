/*
 * Loads the cart screen's cart one of two ways: a logged-in user gets the latest cart fetched as a
 * new cart, and anyone else gets the repository's cart passed through the view model's request to
 * onCartLoaded.
 */
package app.cart

import com.elmerio.features.store.cart.CartFragment
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.flow.first

private suspend fun checkLatestCart(fragment: CartFragment) {
    val isUserLoggedIn = fragment.userDataStore.isLoggedIn().first()

    if (isUserLoggedIn) {
        fragment.viewModel.fetchLatestCart(CartLatestType.NEW_CART)
        return
    }

    val model = fragment.viewModel
    model.request(model.cartRepository.getCart(), { model.onCartLoaded(it) })
}

/** The cart screen's first check for the latest cart, run in its view's scope. */
class CartLatestCheckCoroutine(
    private val fragment: CartFragment,
    private val unused: Any?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is not read.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkLatestCart(fragment)
}
