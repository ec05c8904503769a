/*
 * Toggles a favorite for key: refresh true calls addFavorite, and false calls removeFavorite.
 */
package app.remote

internal class RefreshableFetchLambda(
    private val refresh: Boolean,
    private val repo: CategoriesRepository,
    private val key: Long,
) {
    suspend operator fun invoke(): Any = if (refresh)
        repo.productApi.addFavorite(key)
    else
        repo.productApi.removeFavorite(key)
}
