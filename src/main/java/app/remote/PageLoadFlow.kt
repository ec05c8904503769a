package app.remote

class PageLoadFlow(
    private val repositories: CategoriesRepository,
    private val requestId: Long,
    private val pageToken: String,
    private val query: String,
) {
    /**
     * Fetches one page of comments for the fixed request, token and query given at construction.
     */
    suspend operator fun invoke(page: Int, pageSize: Int): Any? {
        val id = requestId
        val token = pageToken
        val pageNumber = page
        val size = pageSize
        val search = query
        return repositories.productApi.getComments(id, token, pageNumber, size, search)
    }

}
