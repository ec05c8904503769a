package dalvilin

import com.elmerio.features.store.loyaltyProgram.subControllers.subControllers.DalviLinDetailsFragment
import com.elmerio.models.StoreCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Reads the store categories once and keeps those listed in [categoryIds], or, when
 * [includeMatching] is true, those not listed. A non-empty result is added to the categories
 * adapter (when [includeMatching] is true) or to the products adapter.
 */
internal class DalviLinCategoriesLoader(
    private val fragment: DalviLinDetailsFragment,
    private val includeMatching: Boolean,
    private val categoryIds: ArrayList<Long>
) : suspend CoroutineScope.() -> Unit {

    /**
     * first() takes one snapshot of the categories; later emissions are ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val fullList: List<StoreCategory> = fragment.categoriesDataStore.categoriesFlow().first()
        val filtered = ArrayList<StoreCategory>()
        // includeMatching inverts the filter: false keeps listed ids, true keeps unlisted ones.
        for (category in fullList) {
            if (!includeMatching) {
                if (categoryIds.contains(category.numId)) filtered.add(category)
            } else {
                if (!categoryIds.contains(category.numId)) filtered.add(category)
            }
        }
        // An empty result leaves both adapters untouched.
        if (filtered.isNotEmpty()) {
            // The same flag picks the adapter and sets categoriesTaxIncluded on it.
            val adapter = if (includeMatching) fragment.categoriesAdapter.value else fragment.productsAdapter
            val freshList = ArrayList(filtered)
            adapter.categoriesTaxIncluded = includeMatching
            // The whole list is appended as one item, then the adapter re-sorts and redraws
            // everything.
            adapter.items.add(freshList)
            adapter.sortItems()
            adapter.notifyDataSetChanged()
        }
    }
}
