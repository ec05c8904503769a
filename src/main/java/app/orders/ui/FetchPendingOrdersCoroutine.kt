/*
 * Coroutine body that hands the pending orders page stream to the fragment's secondAdapter.
 */
package app.orders.ui

import app.data.UiAction
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope

class FetchPendingOrdersCoroutine(
    private val fragment: OrdersFragment,
    private val request: UiAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless request is a GetPendingOrdersSuccess, and the
        // data goes to secondAdapter rather than ordersAdapter.
        fragment.secondAdapter.submitData((request as GetPendingOrdersSuccess).pendingOrders)
    }
}
