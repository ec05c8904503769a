/*
 * Fetches a store page from the store API for the given key.
 */
package app.remote

class FetchByKeyLambda2(
    private val service: ServiceHolder,
    private val key: String,
) {
    suspend operator fun invoke(): Any = service.storeApi.getStorePage(key)
}
