/*
 * Acts as a function that, on each call, builds a new ResponseListPagingSource pairing the product
 * page type with a fresh PageLoadFlow over the stored arguments.
 */
package app.remote

import app.data.ResponseListPagingSource

internal class PagedFlowFactory(
    private val repository: CategoriesRepository,
    private val maxAgeMillis: Long,
    private val cacheKey: String,
    private val subKey: String
) : () -> Any {
    override fun invoke(): Any {
        val collectType = ProductPageTypeToken().type
        val pageLoad = PageLoadFlow(repository, maxAgeMillis, cacheKey, subKey)
        return ResponseListPagingSource(collectType, pageLoad)
    }
}
