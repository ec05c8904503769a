package listeners

import android.graphics.Color
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView
import com.google.android.material.tabs.TabLayout

/**
 * Styles the category strip's tabs as they are selected and reports the chosen category and its
 * position to the strip's onnTabSelected.
 */
class TabSelectionListener(private val view: CategoriesHomePageView) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val categoryBar = view.appData.assistantBar?.categoryBar
        CategoriesHomePageView.updateTabStyle(view, tab, (categoryBar?.selectedItemColor ?: Color.WHITE).toInt())
        val position = tab?.position ?: return
        view.categories.getOrNull(position)?.let { category ->
            view.onnTabSelected?.invoke(category, position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val categoryBar = view.appData.assistantBar?.categoryBar
        CategoriesHomePageView.updateTabStyle(view, tab, (categoryBar?.unselectedItemColor ?: Color.WHITE).toInt())
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
