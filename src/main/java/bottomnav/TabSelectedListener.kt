package bottomnav

import android.graphics.Color
import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.elmerio.features.ralbeZaFragment.RalbeZaFragment
import com.elmerio.models.appArchitecture.TabBar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref
import utils.getIconFont

/**
 * Switches the store's tabs: the chosen tab's nav host is attached (the others detached) on a back
 * stack entry named after the root tab, so back from another tab returns to the root tab; the tab
 * icons are redrawn in the selected and unselected colours ([iconSize] pixels) and the selected
 * tab's controller becomes the live one ([navController]).
 */
class TabSelectedListener(
    private val fragment: RalbeZaFragment,
    private val bottomNav: BottomNavigationView,
    private val iconSize: Float,
    private val tabs: List<TabBar.Tab>,
    private val selectedTabColor: Long,
    private val unSelectedTabColor: Long,
    private val fragments: SparseArray<String>,
    private val selectedItemTag: Ref.ObjectRef<String?>,
    private val rootTag: String?,
    private val isOnRootTab: Ref.BooleanRef,
    private val navController: MutableLiveData<NavController>
) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fragmentManager = fragment.childFragmentManager
        if (fragmentManager.isStateSaved) return false
        val newTag = fragments.get(item.itemId) ?: return false
        if (selectedItemTag.element == newTag) return false

        // Back to the root tab first, then the chosen tab on top of it
        fragmentManager.popBackStack(rootTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
        if (rootTag != newTag) {
            fragmentManager.beginTransaction()
                .attach(selected)
                .setPrimaryNavigationFragment(selected)
                .apply {
                    for (index in 0 until fragments.size()) {
                        val tag = fragments.valueAt(index)
                        // After the pop only the root tab is shown, so only it is detached: popping
                        // this entry attaches what it detached.
                        if (tag != newTag && tag == rootTag) fragmentManager.findFragmentByTag(tag)?.let { detach(it) }
                    }
                }
                .addToBackStack(rootTag)
                .setReorderingAllowed(true)
                .commit()
        }
        selectedItemTag.element = newTag
        isOnRootTab.element = newTag == rootTag
        navController.value = selected.navController
        paintIcons(item)
        return true
    }

    /** The chosen tab's icon in the selected colour (white on the Background design's highlight), the rest unselected. */
    private fun paintIcons(selectedItem: MenuItem) {
        val design = fragment.appData.tabBar?.elementDesign
        val menu = bottomNav.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            val tab = tabs.firstOrNull { it.type?.name == item.titleCondensed?.toString() } ?: continue
            val selected = item.itemId == selectedItem.itemId
            val color = when {
                !selected -> unSelectedTabColor
                design == TabBar.TabBarDesign.Background -> Color.WHITE.toLong()
                else -> selectedTabColor
            }
            item.icon = getIconFont(bottomNav.context, tab.icon?.toInt() ?: 0, color, iconSize)
            if (selected && design == TabBar.TabBarDesign.Background) {
                fragment.binding?.customTabs?.setTabBackground(index, selectedTabColor.toInt())
            }
        }
    }
}
