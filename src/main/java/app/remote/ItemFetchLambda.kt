/*
 * A suspend callable that fetches the rating summary for one fixed key from productApi.
 */
package app.remote

internal class ItemFetchLambda(
    private val repo: CategoriesRepository,
    private val key: Long,
) {
    suspend operator fun invoke() = repo.productApi.getRatingSummary(key)
}
