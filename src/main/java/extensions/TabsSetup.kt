package extensions

import com.google.android.material.tabs.TabLayout

/**
 * Lays a strip of tabs out for scrolling from the start edge, and selects the tab at
 * selectedPosition when one is given (null keeps the current selection).
 */
fun setupTabs(tabLayout: TabLayout, selectedPosition: Int?) {
    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    tabLayout.tabGravity = TabLayout.GRAVITY_START
    selectedPosition?.let { tabLayout.getTabAt(it)?.select() }
}
