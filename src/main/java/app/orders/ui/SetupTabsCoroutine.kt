/*
 * Wires clicks on both order adapters. An item click navigates to that item's destination. The
 * lambda passed to a asks the view model for a cart id with source "orders" and then opens the
 * cart with that id.
 */
package app.orders.ui

import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope

class SetupTabsCoroutine(private val fragment: OrdersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.ordersAdapter.onItemClick = {
            it.navigateToDestination(fragment.activity)
        }
        // ordersAdapter2 is wired the same way. The tab and list coroutines show secondAdapter,
        // not ordersAdapter2.
        fragment.ordersAdapter2.onItemClick = {
            it.navigateToDestination(fragment.activity)
        }
        fragment.ordersAdapter.a {
            fragment.createViewModel().getCartId(source = "orders") { id ->
                fragment.baseActivity.navigateCart(id)
            }
        }
        fragment.ordersAdapter2.a {
            fragment.createViewModel().getCartId(source = "orders") { id ->
                fragment.baseActivity.navigateCart(id)
            }
        }
    }
}
