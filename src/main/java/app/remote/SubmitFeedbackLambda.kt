/*
 * Submits a product rating for one order, sending order_id, the products list and
 * feedback_status_done set to 1 in a single map.
 */
package app.remote

import java.util.ArrayList

class SubmitFeedbackLambda(
    private val repository: StoreRepository,
    private val orderId: Long,
    private val products: ArrayList<*>,
) {

    suspend operator fun invoke() = repository.storeApi.submitProductRating(
        hashMapOf<String, Any>("order_id" to orderId, "products" to products, "feedback_status_done" to 1)
    )
}
