/*
 * Defers one product-details request until it is invoked, using the productId fixed at
 * construction.
 */
package app.remote

class FetchProductLambda(private val client: CategoriesRepository, private val productId: Long) {
    suspend operator fun invoke() = client.productApi.getProductDetails(productId)
}
