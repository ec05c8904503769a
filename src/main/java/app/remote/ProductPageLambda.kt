package app.remote

/** Loads one page from the product API's search. */
class ProductPageLambda(
    private val repository: CategoriesRepository,
    private val query: String,
    private val cursor: String?,
    private val page: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Page size is fixed at 15 items per call, whatever page or cursor is passed.
        return repository.productApi.searchProducts(query, cursor, page, 15)
    }
}
