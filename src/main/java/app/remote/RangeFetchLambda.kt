/*
 * Fetches articles for key by category when mode is 0 and by tag for any other mode, for example
 * 1.
 */
package app.remote

internal class RangeFetchLambda(
    private val mode: Int,
    private val source: StoreRepository,
    private val key: Long,
) {
    suspend operator fun invoke(first: Int, second: Int): Any = source.storeApi.run {
        if (mode == 0) getArticlesByCategory(key, first, second)
        else getArticlesByTag(key,first, second)
    }
}
