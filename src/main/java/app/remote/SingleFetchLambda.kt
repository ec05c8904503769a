/*
 * A suspend callable that sends reportFeedback for one fixed key through storeApi.
 */
package app.remote

internal class SingleFetchLambda(
    private val source: StoreRepository,
    private val key: Long,
) {
    suspend operator fun invoke() = source.storeApi.reportFeedback(key)
}
