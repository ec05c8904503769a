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

    /**
     * Does nothing when logged out, leaving the list and empty state as they were.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val loginToken = fragment.userDataStore.loginTokenFlow.first()
        if (loginToken) {
            // Tab 0 shows the first adapter; every other position shows the second.
            when (tabState.position) {
                0 -> {
                    binding.recyclerView.swapAdapter(fragment.ordersAdapter, false)
                    // An empty adapter triggers a fresh load instead of hiding the empty state, so
                    // cached lists are not refetched.
                    if (fragment.ordersAdapter.itemCount == 0) {
                        fragment.createViewModel().loadOrders()
                    } else {
                        binding.ordersEmptyState.visibility = View.GONE
                    }
                }
                else -> {
                    binding.recyclerView.swapAdapter(fragment.ordersAdapter2, false)
                    if (fragment.ordersAdapter2.itemCount == 0) {
                        fragment.createViewModel().loadReturns()
                    } else {
                        binding.ordersEmptyState.visibility = View.GONE
                    }
                }
            }
        }
    }
}
