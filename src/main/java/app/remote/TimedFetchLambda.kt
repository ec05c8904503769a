/*
 * Suspending call that asks the store API to delete the rating identified by timestamp.
 */
package app.remote

internal class TimedFetchLambda(
    private val repository: StoreRepository,
    private val timestamp: Long
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.storeApi.deleteRating(timestamp)
}
