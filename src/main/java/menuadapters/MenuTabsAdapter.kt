package menuadapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.StoreCategory

/**
 * One products list per menu category; a page whose products were loaded before (kept in
 * [itemsCache] under its position) shows them without asking the store again.
 */
class MenuTabsAdapter(
    fragment: Fragment,
    val tabs: ArrayList<StoreCategory>,
    private val itemsCache: HashMap<Any, Any>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment = ProductsListRestaurantFragment().apply {
        arguments = bundleOf(
            "store_category" to tabs[position],
            "store_id" to position,
            "products_category" to itemsCache[position],
        )
    }
}
