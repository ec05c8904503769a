/*
 * Suspending supplier that takes the cart repository's provided config, passes it through p0_2.n
 * and sends the result with api.send.
 */
package app.remote

import yi.p0_2

class RequestAndSendLambda(private val c: CartRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val api = c.api
        val config = c.configProvider.provide()
        val decrypted = p0_2.n(config)
        return api.send(decrypted)
    }
}
