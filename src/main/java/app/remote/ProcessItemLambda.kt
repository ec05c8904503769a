package app.remote

import yi.p0_2

/** Fetches the cart offers for the value currently held by the config source. */
class ProcessItemLambda(val receiver: CartRepository) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val api = receiver.api
        // The config source's current flow value is resolved first and passed as the offers
        // request argument.
        val source = p0_2.n(receiver.configSource.valueFlow())
        return api.getCartOffers(source)
    }
}
