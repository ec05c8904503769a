/*
 * Fetches product API metadata values, passing buildQuery(EventBuilder.of(productId)), the literal
 * "product", and null.
 */
package app.remote

import app.events.EventBuilder

class ProductFetchLambda(private val service: CategoriesRepository, private val productId: Long) {
    suspend operator fun invoke(): Any? = service.productApi.getMetadataValues(CategoriesRepository.buildQuery(EventBuilder.of(productId)), "product", null)
}
