/*
 * Wraps one quick add-to-cart call as an invokable suspend object.
 */
package app.remote

import flow.resolveCartId

class AddToCartRequestLambda(
    private val owner: CartRepository,
    private val quantityTimestamp: Long,
) {

    /**
     * The cart id is read from the config on every call, and the request body always asks for
     * quantity 1.
     */
    suspend operator fun invoke() =
        owner.api.quickAddCartItem(
            owner.configHolder.getConfig().resolveCartId(),
            quantityTimestamp,
            hashMapOf<String, Any>().also { map ->
                map["quantity"] = 1
            })
}
