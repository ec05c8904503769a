/*
 * Builds the rating request body from the order id, comment and rating, then sends it through
 * storeApi.submitShippingRating.
 */
package app.remote

import java.util.HashMap

private suspend fun submitRatingLambda(holder: StoreRepository, orderId: Long, storeComment: String
                                       , shippingRate: Float, serviceId: Long): Any {

    val userHashMap = HashMap<String, Any>()
    userHashMap["order_id"] = orderId
    userHashMap["comment"] = storeComment
    userHashMap["rating"] = shippingRate
    // A serviceId of 0 leaves shipping_company_id out of the body.
    if (serviceId != 0L){
    userHashMap["shipping_company_id"] = serviceId
    }

    return holder.storeApi.submitShippingRating(userHashMap)
}
