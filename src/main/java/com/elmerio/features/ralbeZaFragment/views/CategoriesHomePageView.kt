/*
 * Builds a tab strip of store categories on a TabLayout. The strip is coloured from the app bar
 * and category bar settings, and white stands in for any missing colour. setData rebuilds both the
 * tabs and the parallel categories list. The list can start with a synthetic Home entry, followed
 * by every named category. Each tab gets an inflated ElmerioTextWithIconView in the unselected
 * colour. Selection events go to a TabSelectionListener built on this view, and updateTabStyle
 * recolours a tab and sets its title to bold or normal.
 */
package com.elmerio.features.ralbeZaFragment.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import base.BaseHomeView
import com.google.android.material.tabs.TabLayout
import com.elmerio.R
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.ScreenType
import com.elmerio.views.widgets.ElmerioTextWithIconView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.TabsBinding
import extensions.setupTabs
import javax.inject.Inject
import listeners.TabSelectionListener

@AndroidEntryPoint
class CategoriesHomePageView(context: Context, attrs: AttributeSet?) :
    BaseHomeView(context, attrs) {


    @Inject
    lateinit var appData: AppData

    /**
     * Index i here matches tab position i, because each entry added, the Home name or a filtered
     * name, is non-null and gets exactly one tab.
     */
    internal val categories = ArrayList<StoreCategory>()
    private val binding = TabsBinding.inflate(LayoutInflater.from(context), this, true)

    internal var onnTabSelected: ((StoreCategory, Int) -> Unit)? = null

    init {
        binding?.rootLayout?.setBackgroundColor((appData.appBar?.bg ?: Color.WHITE).toInt())
        binding?.tabLayout?.setBackgroundColor((appData.appBar?.bg ?: Color.WHITE).toInt())
        // The indicator uses the category bar's selected colour, while the tab views start in the
        // unselected colour.
        binding?.tabLayout?.setSelectedTabIndicatorColor((appData.assistantBar?.categoryBar?.selectedItemColor ?: Color.WHITE).toInt())

        // Registered once in init, so repeated setData calls do not stack listeners.
        binding?.tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
    }

    internal fun setData(data: ArrayList<StoreCategory>) {
        binding?.tabLayout?.apply {
            // Tabs and categories are both cleared so the two stay aligned across repeated setData
            // calls.
            removeAllTabs()
            categories.clear()

            // Only the first Home-type tab with non-null text adds a leading entry; e.g. Home text
            // "Shop" plus 3 named categories gives 4 tabs, with index 0 a bare StoreCategory named
            // "Shop".
            appData.tabBar?.tabs?.firstOrNull { t -> t.type == ScreenType.Home }?.let { home ->
                home.text?.let {
                    categories.add(StoreCategory().apply { name = it })
                }
            }
            // Categories without a name are dropped, so they get no tab and no index.
            categories.addAll(data.filter { it.name != null })
            categories.forEach { category ->
                category.name?.let { name ->
                    category.icon
                    // Inflated with attachToRoot false; the parent only supplies layout params
                    // before TabLayout adopts the view.
                    val customView = LayoutInflater.from(context).inflate(
                        R.layout.layout_elmerio_icon_text_view,
                        this@CategoriesHomePageView,
                        false
                    ) as ElmerioTextWithIconView

                    // Each custom view gets a unique generated id, so tab views do not share ids.
                    customView.id = View.generateViewId()
                    customView.setTitle(name)
                    // Every tab starts in the unselected colour; updateTabStyle changes it later.
                    val color = (appData.assistantBar?.categoryBar?.unselectedItemColor ?: Color.WHITE).toInt()
                    customView.setTitleColor(color)
                    customView.setIconColor(color)


                    customView.setPadding(0, 0, 0, 0)

                    addTab(newTab().setCustomView(customView))
                }
            }
            setupTabs(this, null)
        }
    }

    companion object {
        fun updateTabStyle( tabLayout: CategoriesHomePageView,
                            tabItem: TabLayout.Tab?, backgroundColor: Int) {
            // The safe cast makes a null tab, or one without this custom view type, a no-op.
            val customView = tabItem?.customView as? ElmerioTextWithIconView

            customView?.let {
                it.setTitleColor(backgroundColor)
                it.setIconColor(backgroundColor)
                // Bold or normal weight follows the custom view's own isSelected flag, while the
                // given colour is applied to both title and icon.
                if (it.isSelected)
                    it.setTitleTypeface(Typeface.BOLD)
                else
                    it.setTitleTypeface(Typeface.NORMAL)
            }
        }
    }
}
