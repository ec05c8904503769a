/*
 * Wraps one deleteCartItem call, passing the config's n() result and the stored timeoutMillis.
 */
package app.remote

import yi.n

internal class DelayedRequestLambda(
    private val owner: CartRepository,
    private val timeoutMillis: Long,
) {
    suspend operator fun invoke(): Any = owner.cartApi.deleteCartItem(
        owner.configProvider.getConfig().n(),
        timeoutMillis
    )
}
