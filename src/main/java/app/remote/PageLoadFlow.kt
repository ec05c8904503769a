/*
 * Binds a request id, page token and query, then passes each page number and page size to
 * getComments.
 */
package app.remote

class PageLoadFlow(
    private val repositories: CategoriesRepository,
    private val requestId: Long,
    private val pageToken: String,
    private val query: String,
) {
    suspend operator fun invoke(page: Int, pageSize: Int): Any? {
        return repositories.productApi.getComments(requestId, pageToken, page, pageSize, query)
    }

}
