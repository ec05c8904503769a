/*
 * Flow body that makes one unlikeArticle call through repository.storeApi and emits its result to
 * the collector, with no retry or error handling of its own.
 */
package app.remote

import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitLambda(private val articleId: Long, private val repository: StoreRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Emits whatever unlikeArticle returns for articleId.
        val result = repository.storeApi.unlikeArticle(articleId)
        p1.emit(result)
    }
}
