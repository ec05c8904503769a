/*
 * Requests category products for keyword, sortOrder and pageSize, with the fourth argument fixed
 * at 15.
 */
package app.remote

// ── FetchWithParamsLambda: calls getCategoryProducts() ──────────────────

class FetchWithParamsLambda(
    private val repository: CategoriesRepository,
    private val keyword: String,
    private val sortOrder: String,
    private val pageSize: Int,
) {
    suspend operator fun invoke() =
        repository.productApi.getCategoryProducts(keyword, sortOrder, pageSize, 15)
}
