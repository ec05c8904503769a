package app.orders.ui

import M3.U0_2
import com.elmerio.features.store.orders.OrdersViewModel

/**
 * Wraps loaded orders into a success action; [type] 0 stands for the pending orders list.
 */
class OrdersViewModelCallback(private val viewModel: OrdersViewModel, private val type: Int) : (U0_2) -> Unit {

    /**
     * Type 0 wraps the list as a pending-orders success; any other type as an orders success.
     */
    override fun invoke(it: U0_2) {
        when (type) {
            0 -> {
                viewModel.dispatch(
                    GetPendingOrdersSuccess(
                        it
                    )
                )
            }

            else -> {
                viewModel.dispatch(
                    GetOrdersSuccess(
                        it
                    )
                )
            }
        }
    }
}
