/*
 * Binds a repository and page id so one suspend call returns that page's size guides as raw JSON.
 */
package app.remote

import com.google.gson.JsonObject

class RequestInvoker(
    private val repo: CategoriesRepository,
    private val pageId: Long
) {

    suspend operator fun invoke(): JsonObject {
        return repo.productApi.getSizeGuides(pageId)
    }
}
