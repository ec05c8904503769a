package app.remote

import kotlinx.coroutines.flow.FlowCollector

class DelayedEmitLambda(private val t: Long, private val s: StoreRepository) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>) {
        // Emits whatever unlikeArticle returns for the article id t.
        val result = s.storeApi.unlikeArticle(t)
        p1.emit(result)
    }
}
