/*
 * Writes the given cart item id, widened to Long, as the cart id in the interceptor's cart data
 * store.
 */
package app.deferred

import com.elmerio.domain.responseHandler.CartChangedErrorInterceptor

class CartChangedClearer(
    private val interceptor: CartChangedErrorInterceptor,
    private val cartItemId: Int
) {
    suspend fun clear() {
        interceptor.cartDataStore.setCartId(cartItemId.toLong())
    }
}
