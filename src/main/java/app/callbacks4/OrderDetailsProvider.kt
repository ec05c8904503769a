/*
 * Produces a value by type for the order-details screen: type 0 cancels the order and returns
 * Unit, 1 returns sarFlowA's current value, and any other type returns the order_id argument, or 0
 * when the arguments or the key are missing.
 */
package app.callbacks4

import com.elmerio.features.store.orderDetails.OrderDetailsFragment

class OrderDetailsProvider(
    private val fragment: OrderDetailsFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                fragment.createViewModel().cancelOrder(
                    fragment.getOrderId()
                )
                return Unit
            }
            1 -> {
                return fragment.dialogHelper.sarFlowA.value
            }
            else -> return fragment.arguments?.getLong("order_id", 0L) ?: 0L
        }
    }
}
