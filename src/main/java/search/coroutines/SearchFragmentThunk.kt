/*
 * Supplies the no-argument callbacks and values of the search screen, with the mode fixed at
 * construction. Modes 1, 2 and 3 return data: the fragment itself, the current currency state
 * value, or a fresh sort option list built from localized labels. The other modes perform an
 * action and return Unit, so callers must know which mode they hold and cast the result. Mode 4 is
 * the confirm callback of the delete-history sheet set up in SearchFragmentActions.
 */
package search.coroutines

import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.ProductsCategory
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.ViewBindingAdapters

/** No-argument callbacks and value providers of the search screen; [mode] selects which one. */
class SearchFragmentThunk(
    val fragment: SearchFragment,
    val mode: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val fragment = this.fragment
        return when (mode) {
            0 -> {
                fragment.requestPermissionLauncher.launch(fragment.requiredPermissions)
                Unit
            }
            1 -> fragment
            // Reads the StateFlow's current value without suspending. The cast to String? throws
            // if another type is held.
            2 -> (fragment.currencyDataStore.sarFlowA.state as StateFlow<*>).value as String?
            3 -> arrayListOf(
                ProductsCategory.SortOption(
                    0,
                    "ourSuggest",
                    fragment.getLanguageWords().pages.categories["sort_by_suggestions"]
                ),
                ProductsCategory.SortOption(
                    1,
                    "bestSell",
                    fragment.getLanguageWords().pages.categories["sort_by_sales"]
                ),
                ProductsCategory.SortOption(
                    2,
                    "topRated",
                    fragment.getLanguageWords().pages.categories["sort_by_rating"]
                ),
                ProductsCategory.SortOption(
                    3,
                    "priceFromTopToLow",
                    fragment.getLanguageWords().pages.categories["sort_by_price_za"]
                ),
                ProductsCategory.SortOption(
                    4,
                    "priceFromLowToTop",
                    fragment.getLanguageWords().pages.categories["sort_by_price_az"]
                )
            )
            // History loading runs on the lifecycle scope, so it is cancelled when that lifecycle
            // is destroyed.
            4 -> {
                fragment.lifecycleScope.launch(block = SearchHistoryLoader(fragment))
                Unit
            }
            5 -> {
                // The 15/7 choice below reads filtersVisible only after setFiltersVisible(true)
                // has run.
                fragment.setFiltersVisible(true)
                val searchQuery = fragment.searchQuery
                fragment.searchProducts(if (fragment.filtersVisible) 15 else 7, searchQuery)
                Unit
            }
            else -> {
                // Every mode above 5, and any negative mode, navigates back.
                ViewBindingAdapters.findNavController(fragment).navigateBack()
                Unit
            }
        }
    }
}
