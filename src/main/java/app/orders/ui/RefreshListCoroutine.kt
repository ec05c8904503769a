/*
 * Reloads the list under the selected tab, but only when the login flag read from the user data
 * store is true.
 */
package app.orders.ui

import app.databinding2.ListStateNewBinding
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RefreshListCoroutine(
    private val fragment: OrdersFragment,
    private val binding: ListStateNewBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() suspends until the flow emits and then takes that single value.
        val loginToken = fragment.userDataStore.loginTokenFlow.first()
        if (loginToken) {
            // The refresh spinner is switched on before the load starts, and nothing in this code
            // switches it off.
            fragment.binding?.refreshLayout?.isRefreshing = true
            // Tab position 0 calls loadOrders, and any other position calls loadReturns.
            if (binding.tabLayout.selectedTabPosition == 0)
                fragment.createViewModel().loadOrders()
            else
                fragment.createViewModel().loadReturns()
        }

    }
}
