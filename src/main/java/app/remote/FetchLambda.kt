/*
 * Suspend callable that returns the cart API's generateCart result as an untyped value.
 */
package app.remote

class FetchLambda(
    private val repository: CartRepository,
) {

    suspend operator fun invoke(): Any? {
        val cart = this.repository.cartApi.generateCart()
        return cart
    }

}
