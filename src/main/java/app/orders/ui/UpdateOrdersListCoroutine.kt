/*
 * Points the shared RecyclerView at the adapter of the given tab once the login flag is true. It
 * then either requests data when that adapter is empty or hides the empty-state view when it has
 * items. When the flag is false, nothing happens.
 */
package app.orders.ui

import android.view.View
import app.databinding2.ListStateNewBinding
import com.google.android.material.tabs.TabLayout
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class UpdateOrdersListCoroutine(
    private val fragment: OrdersFragment,
    private val tabState: TabLayout.Tab,
    private val binding: ListStateNewBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginToken = fragment.dataStore.getLoginTokenFlow().first()
        if (loginToken) {
            when (tabState.position) {
                0 -> {
                    // Passing false to swapAdapter means existing item views are not force-removed
                    // and recycled before the new adapter takes over.
                    binding.mainRecyclerView.swapAdapter(fragment.ordersAdapter, false)
                    // An empty adapter triggers getOrders and leaves the empty-state view as it
                    // is, so a later update has to decide whether to show it.
                    if (fragment.ordersAdapter.itemCount == 0) {
                        fragment.createViewModel().getOrders()
                    } else {
                        binding.newEmptyStateView.visibility = View.GONE
                    }
                }
                else -> {
                    // Every position other than 0 uses secondAdapter, and requests data through
                    // getReturns when it is empty.
                    binding.mainRecyclerView.swapAdapter(fragment.secondAdapter, false)
                    if (fragment.secondAdapter.itemCount == 0) {
                        fragment.createViewModel().getReturns()
                    } else {
                        binding.newEmptyStateView.visibility = View.GONE
                    }
                }
            }
        }
    }
}
