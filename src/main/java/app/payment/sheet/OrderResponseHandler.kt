/*
 * Returns a callback that chains two network responses. With kind 0 it reads the first order id
 * from a list response and requests that order's details, handling them with kind 1. Any other
 * kind treats the result as order details and emits OrderRetrievedEvent.
 */
package app.payment.sheet

import com.elmerio.bases.BaseViewModel
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetViewModel
import com.elmerio.models.Order
import com.elmerio.models.OrderDetails
import com.elmerio.models.ResponseListModel
import com.elmerio.models.ResponseModel

fun OrderResponseHandler(
    viewModel: PaymentSheetViewModel,
    kind: Int,
): (Any?) -> Unit = { result: Any? ->
    when (kind) {
        0 -> {
            val orderId =
                (result as ResponseListModel<Order>).data?.firstOrNull()?.id
            // An empty or null order list stops the chain here, so no event is sent.
            if (orderId != null) {
                viewModel.collectResponse(viewModel.ordersRepository.getOrderDetails(orderId), OrderResponseHandler(viewModel, 1))
            }
        }

        else -> {
            val resp = result as ResponseModel<OrderDetails>
            val orderDetails = resp.data
            // A details response with null data is ignored without any action.
            if (orderDetails != null) {
                viewModel.sendAction(OrderRetrievedEvent(orderDetails))
            }
        }
    }
}
