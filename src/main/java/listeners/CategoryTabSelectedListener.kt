/*
 * Hands the custom-design categories screen's tab events to one CategoryItemBinder: a selection
 * goes to onItemClicked, an unselect to bindItem, a reselect to unbindItem.
 */
package listeners

import categories.customdesign.CategoryItemBinder
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.google.android.material.tabs.TabLayout

/** The custom-design categories screen's top menu: each tab change goes to [CategoryItemBinder]. */
class CategoryTabSelectedListener(fragment: CustomDesignCategoriesFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Built once per listener, so every tab event reaches the same binder.
     */
    private val binder = CategoryItemBinder(fragment)
    override fun onTabSelected(tab: TabLayout.Tab) = binder.onItemClicked(tab)
    override fun onTabUnselected(tab: TabLayout.Tab?) = binder.bindItem(tab)
    override fun onTabReselected(tab: TabLayout.Tab?) = binder.unbindItem(tab)
}
