/*
 * Takes a value from the config flow via FlowUtils.first, then posts the coupon code with it to
 * the cart API.
 */
package app.remote

import java.util.HashMap
import yi.FlowUtils

suspend fun CouponRequest(repository: CartRepository, couponCode: String): Any? {
    val service = repository.cartApi
    val configs = repository.configProvider.configFlow()
    val cartId = FlowUtils.first(configs)
    val body = HashMap<String, String>()
    body["coupon"] = couponCode
    return service.addCartCoupon(cartId, body)
}
