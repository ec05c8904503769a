package app.remote

import yi.j_2

class DelayedEmitLambda(private val t: Long, private val s: StoreRepository) : suspend (j_2<Any?>) -> Unit {
    override suspend fun invoke(p1: j_2<Any?>) {
        // Emits whatever unlikeArticle returns for the article id t.
        val result = s.api.unlikeArticle(t)
        p1.emit(result)
    }
}
