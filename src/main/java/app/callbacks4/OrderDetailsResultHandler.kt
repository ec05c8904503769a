/*
 * Turns order-detail responses into view-model events: kind 0 sends the loaded details, kind 1 a
 * reorder result, and any other kind a cancel result. Responses with null data send nothing.
 */
package app.callbacks4

import app.callbacks4.GetOrdersDetailsSuccess as OrderDetailsSuccess
import com.google.gson.JsonObject
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseModel

// Handles order detail responses; [kind] selects which request the response belongs to.
class OrderDetailsResultHandler(
    val viewModel: OrderDetailsViewModel,
    val kind: Int,
) : (ResponseModel<*>) -> Unit {
    override fun invoke(response: ResponseModel<*>) {
        when (kind) {
            0 -> {
                // Data of another type throws ClassCastException here instead of being skipped.
                response.data?.let { it as OrderDetails }?.let {
                    viewModel.sendEvent(OrderDetailsSuccess(it))
                }
            }

            1 -> {

                val data = response.data?.let { it as JsonObject }

                if (data != null) {
                    // Logged before the message check, so it fires even when no event follows.
                    viewModel.analytics.logFirebaseEvent("send_reorder")
                    val message = response.message

                    // cart_id is read as a long; the event goes out only when message is non-null.
                    val cartId = data.get("cart_id").asLong
                    if(message != null)
                        viewModel.sendEvent(ReOrderSuccess(message, cartId))

                }
            }

            else -> {
                val data = response.data?.let { it as JsonObject }
                if (data != null) {
                    val element = data.get("message")
                    // An absent or JSON-null message sends no event.
                    if (element != null && !element.isJsonNull) {
                        val text: String? = element.asString
                        if (text != null) viewModel.sendEvent(CancelOrderSuccess(text))
                    }
                }
            }

        }
    }
}
