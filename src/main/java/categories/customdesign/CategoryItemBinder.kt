/*
 * Styles category tabs and turns a tab tap into a load action on the owning fragment. bindItem
 * paints a tab's text in the design's unselected colour, or in a theme colour when none is set. On
 * a tap, the tab is styled as selected. If the tab's tag is a custom category, its subcategories
 * are then sent as a side-menu load or as a plain category load.
 */
package categories.customdesign

import app.categories.LoadCustomCategories
import app.categories.LoadSideMenuElements
import app.util.getThemeColor
import app.util.setFontTypeface
import com.elmerio.features.store.categories.subControllers.CustomDesignCategoriesFragment
import com.elmerio.models.CustomCategoriesModel
import com.elmerio.models.appArchitecture.enums.FontTypeface
import tabs.ItemCallback
import com.google.android.material.tabs.TabLayout
import android.widget.TextView

class CategoryItemBinder(private val fragment: CustomDesignCategoriesFragment) : ItemCallback {



    /**
     * Only tabs whose custom view is a TextView are styled, and any other tab is left as it is.
     */
    override fun bindItem(item: TabLayout.Tab?) {
        ( item?.customView as? TextView)?.let{tv->
            tv.setTextColor(
                fragment.design.unselectedCategoryColor?.toInt()
                    ?: tv.getThemeColor(2131099818)
            )
            tv.setFontTypeface(FontTypeface.MEDIUM)
        }

    }

    override fun onItemClicked(item: TabLayout.Tab) {
        (item.customView as? TextView)?.let{fragment.applySelectedTabStyle(it)}

        (item.tag as? CustomCategoriesModel.CustomCategory)?.run {
            // A category with no subcategories still sends a load action, carrying an empty list.
            val list = subCategories ?: arrayListOf()
            // Only an explicit true for showSideMenu picks the side menu, so a false or null value
            // falls through to a plain category load.
            if(fragment.design.showSideMenu == true) fragment.onActionReceived(LoadSideMenuElements(fragment.design, list))
            else fragment.onActionReceived(LoadCustomCategories(list))
        }
    }

    override fun unbindItem(item: TabLayout.Tab?) {
        (item?.customView as? TextView)?.let{fragment.applySelectedTabStyle(it)}

    }



}
