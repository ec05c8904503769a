package app.orders.ui

import androidx.lifecycle.lifecycleScope
import app.databinding2.ListStateNewBinding
import app.util.getThemeColor
import com.elmerio.R
import com.elmerio.features.store.orders.OrdersFragment
import com.elmerio.views.widgets.ElmerioTextView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * The orders list's tabs: the picked tab's title takes [tabColor] and its list shows (loaded when
 * empty); the unpicked tab's title goes back to the colour createTitleView gives it.
 */
class OrdersTabListener(
    private val fragment: OrdersFragment,
    private val tabColor: Int,
    private val binding: ListStateNewBinding
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        (tab.customView as? ElmerioTextView)?.setTextColor(tabColor)
        fragment.lifecycleScope.launch(block = UpdateOrdersListCoroutine(fragment, tab, binding))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        (tab.customView as? ElmerioTextView)?.setTextColor(binding.tabs.getThemeColor(R.color.secondaryColor))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
