/*
 * Coroutine body that hands a loaded page stream of orders to the fragment's orders adapter.
 */
package app.orders.ui

import app.data.UiAction
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope

class FetchOrdersCoroutine(
    private val fragment: OrdersFragment,
    private val request: UiAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException unless request is a GetOrdersSuccess, so callers must
        // pair this class with that action.
        fragment.ordersAdapter.submitData((request as GetOrdersSuccess).orders)
    }
}
