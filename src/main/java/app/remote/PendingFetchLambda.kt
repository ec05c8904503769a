/*
 * Suspending supplier that returns the fetchPending result from the repository's api unchanged.
 */
package app.remote

class PendingFetchLambda(private val s: StoreRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return s.api.fetchPending()
    }
}
