/*
 * Defers a single getArticle request and passes the stored orderId as its argument.
 */
package app.remote

class FetchOrderLambda(private val repository: StoreRepository, private val orderId: Long) {
    suspend operator fun invoke() = repository.storeApi.getArticle(orderId)
}
