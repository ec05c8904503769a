/*
 * Prepares the orders screen from one read of the login flag. For a logged-in user it shows and
 * colors the tabs, adds the two tabs when none exist, and requests data for the selected tab if
 * its adapter is empty. Otherwise it hides the tabs. Both paths then end with fetchOrders(null).
 */
package app.orders.ui

import android.view.View
import app.util.isLightColor
import com.elmerio.features.store.orders.OrdersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class RefreshUiCoroutine(private val fragment: OrdersFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginToken = fragment.dataStore.getLoginTokenFlow().first()
        if (loginToken) {
            fragment.binding?.tabs?.apply {
                visibility = View.VISIBLE
            }
            fragment.binding?.let { binding ->
                val tabTextSelect = fragment.appData.appBar?.iconsColor
                    ?: 0xFFFFFFFF
                // A light icon color is swapped for the app bar background so the indicator stays visible
                val tabSelect = if (tabTextSelect.toInt().isLightColor) (fragment.appData.appBar?.bg
                    ?: 0xFFFFFFFF) else (fragment.appData.appBar?.iconsColor ?: 0xFFFFFFFF)

                // The default 0xFFFFFFFF is a Long, and toInt() turns it into -1, which is opaque
                // white as an ARGB Int.
                val tabColor = tabSelect.toInt()
                binding.tabs.apply {
                    setSelectedTabIndicatorColor(tabColor)
                    addOnTabSelectedListener(OrdersTabListener(fragment, tabColor, binding))
                    // Tabs are built only when the layout has none, so later runs do not add
                    // duplicates. The first tab is tagged true and the second false.
                    if (tabCount == 0) {
                        val pending = newTab().apply {
                            tag = true
                            customView =
                                fragment.createTitleView(fragment.languageWords.common.titles["orders"])
                        }
                        addTab(pending)

                        val inProcess = newTab().apply {
                            tag = false
                            customView =
                                fragment.createTitleView(fragment.languageWords.common.titles["pending_orders"])
                        }
                        addTab(inProcess)
                    }
                }
            }
            // Data is requested only for the selected tab whose adapter has no items. For example,
            // tab 1 with an empty secondAdapter calls getReturns, while a non-empty adapter is
            // left as it is.
            if (fragment.ordersAdapter.itemCount == 0 && fragment.binding?.tabs?.selectedTabPosition == 0) {
                fragment.createViewModel().getOrders()
            } else if (fragment.secondAdapter.itemCount == 0 && fragment.binding?.tabs?.selectedTabPosition == 1
            ) {
                fragment.createViewModel().getReturns()
            }
        } else {
            // When logged out, the tabs are set to GONE and take up no space.
            fragment.binding?.tabs?.visibility = View.GONE
        }
        // This runs after either branch, whatever the login state.
        fragment.fetchOrders(null)
    }
}
