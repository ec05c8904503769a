/*
 * Binds a repository and item id so one suspend call returns that item's product offers as raw
 * JSON.
 */
package app.remote

import com.google.gson.JsonObject

class ItemRequestInvoker(
    private val repo: CategoriesRepository,
    private val itemId: Long
) {

    suspend operator fun invoke(): JsonObject {
        return repo.productApi.getProductOffers(itemId)
    }
}
