/*
 * Fetches the latest cart, passing the literal "api" and the cart type's value.
 */
package app.remote

import com.elmerio.models.CartLatestType

class CartLatestLambda(
    private val repository: CartRepository,
    private val cartType: CartLatestType
) {
    suspend fun invoke(): Any? = repository.cartApi.getLatestCart("api", cartType.value)
}
