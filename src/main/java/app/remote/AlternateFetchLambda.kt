/*
 * Calls the store API's ratings request and returns its result untyped.
 */
package app.remote

class AlternateFetchLambda(private val service: StoreRepository) {
    suspend operator fun invoke(): Any? = service.storeApi.getRatings()
}
