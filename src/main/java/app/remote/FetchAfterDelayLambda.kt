/*
 * Requests the store API's order rating, passing delayMillis as its argument.
 */
package app.remote

class FetchAfterDelayLambda(
    private val delayMillis: Long,
    private val service: ServiceHolder,
) {
    suspend operator fun invoke(): Any = service.storeApi.getOrderRating(delayMillis)
}
