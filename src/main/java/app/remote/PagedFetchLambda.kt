/*
 * Suspending call that requests offers for the query and page, always passing 15 as the third
 * argument.
 */
package app.remote

internal class PagedFetchLambda(
    private val pagingRepository: CategoriesRepository,
    private val query: String,
    private val page: Int
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = pagingRepository.productApi.getOffers(query, page, 15)
}
