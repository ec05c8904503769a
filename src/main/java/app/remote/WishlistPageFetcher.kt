/*
 * Requests one wishlist page from the product API, 15 items per page.
 */
package app.remote

import com.elmerio.models.BaseProduct
import kotlin.Any
import kotlin.String

internal class WishlistPageFetcher(
    private val page: Int,
    private val cursor: String?,
    private val api: CategoriesRepository
) {
    suspend operator fun invoke(): Any {
        val query = mutableMapOf<String, Any>("page" to page, "limit" to 15)
        // cursor is added only when non-null, so page 2 with no cursor sends {page=2, limit=15}.
        cursor?.let { query["cursor"] = it }
        return api.productApi.getProducts(query, BaseProduct.ProductsType.WISHLIST.value, null, null, null)
    }
}
