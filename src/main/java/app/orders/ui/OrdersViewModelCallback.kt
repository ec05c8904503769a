/*
 * Receives a PagingData of orders and sends it to the view model, wrapped in one of two success
 * actions that the fragment's fetch coroutines later unwrap by casting.
 */
package app.orders.ui

import androidx.paging.PagingData
import com.elmerio.models.Order
import com.elmerio.features.store.orders.OrdersViewModel

/**
 * Wraps loaded orders into a success action; [type] 0 stands for the pending orders list.
 */
class OrdersViewModelCallback(private val viewModel: OrdersViewModel, private val type: Int) : (PagingData<Order>) -> Unit {

    /**
     * Any type other than 0, such as 1 or 5, falls to the else branch and produces
     * GetOrdersSuccess.
     */
    override fun invoke(it: PagingData<Order>) {
        when (type) {
            0 -> {
                viewModel.sendAction(
                    GetPendingOrdersSuccess(
                        it
                    )
                )
            }

            else -> {
                viewModel.sendAction(
                    GetOrdersSuccess(
                        it
                    )
                )
            }
        }
    }
}
