package app.tabs

import app.productscategory.events.OnUpdateCategory
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.StoreCategory
import com.google.android.material.tabs.TabLayout

/**
 * A chosen category tab (its tag is the StoreCategory) reloads the products of that category;
 * [kind] 1 is the products screen's tab row.
 */
class CategoryTabSelectedListener(private val fragment: ProductsCategoryFragment, private val kind: Int) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        val category = tab.tag as? StoreCategory ?: return
        fragment.onActionReceived(OnUpdateCategory(category))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
