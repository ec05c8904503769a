package app.remote

import kotlinx.coroutines.flow.FlowCollector

/** Emits the result of the store API's likeArticle call. */
class DelayedEmitter(
    private val delayMillis: Long,
    private val repository: StoreRepository,
) {
    /**
     * The delay value is passed straight through as the likeArticle argument.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.storeApi.likeArticle(delayMillis))
    }
}
