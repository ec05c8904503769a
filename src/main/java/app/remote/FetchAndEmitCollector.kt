/*
 * Calls likeRating on the product API with maxAgeMillis and emits the returned value unchanged,
 * without parsing or error handling.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

internal class FetchAndEmitCollector(
    private val api: CategoriesRepository,
    private val maxAgeMillis: Long
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val result = api.productApi.likeRating(maxAgeMillis)
        collector.emit(result)
    }
}
