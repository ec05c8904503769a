/*
 * Forwards the category id and query map to productApi.submitBuyAsGift and returns its response.
 */
package app.remote

import java.util.HashMap

private suspend fun reviewQueryLambda(holder: CategoriesRepository, categoryId: Long, query: HashMap<String,Any>): Any =
    holder.productApi.submitBuyAsGift(categoryId,query)
