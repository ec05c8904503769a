/*
 * Sends a product's options and timestamp to miniCheckout, with the request params built by
 * CartRepository.buildParams.
 */
package app.remote

import java.util.ArrayList

class SendQuantityRequestLambda(
    private val owner: CartRepository,
    private val productId: Int,
    private val options: ArrayList<Any>,
    private val timestamp: Long
) {

    suspend operator fun invoke() = owner.api.miniCheckout(
        CartRepository.buildParams(productId, "", options, timestamp)
    )
}
