/*
 * Dispatches the single-argument UI callbacks of the search screen to SearchFragment. The mode is
 * fixed at construction, so one class backs many listeners. Each branch casts the argument to the
 * type its mode expects. It then opens a product sheet, updates query, filter or sort state on the
 * fragment, or reruns searchProducts. Filter state (selectedFilters, filterUtils, pendingRefresh)
 * lives on the fragment, so modes 5, 9 and the default branch share it. The default branch opens
 * the filter sheet with a mode 9 instance as its callback.
 */
package search.coroutines

import androidx.lifecycle.lifecycleScope
import com.elmerio.features.store.search.AlertDeleteSearchHistorySheetFragment
import com.elmerio.features.store.search.SearchFragment
import com.elmerio.models.BaseModel.Filter
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory
import app.databinding2.ProductsListBinding
import kotlinx.coroutines.launch
import app.util.DisplayUtils
import app.util.FilterSortSheets

/** Single-argument callbacks of the search screen; [mode] selects which one this instance handles. */
class SearchFragmentActions(
    val fragment: SearchFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // A wrong argument type throws ClassCastException. Modes 0, 6 and 11 all open the
                // product sheet the same way.
                val product = value as BaseProduct
                fragment.openProductSheet(product)
            }
            1 -> {
                val query = value as String
                fragment.searchQuery = query
                // The first argument is 15 when filters are visible and 7 otherwise. Modes 5, 9
                // and SearchFragmentThunk mode 5 use the same rule.
                fragment.searchProducts(if (fragment.filtersVisible) 15 else 7, query)
                // shouldUpdateFilters is set only after the search call has been made.
                fragment.shouldUpdateFilters = true
            }
            2 -> {
                val results = value as String
                // Saving runs in SearchQuerySaver on the lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = SearchQuerySaver(fragment, results))
            }
            3 -> {
                val it = value as Boolean
                fragment.setFiltersVisible(it)
            }
            4 -> {
                val dialog = AlertDeleteSearchHistorySheetFragment()
                // Confirming the sheet calls this thunk through AlertDeleteSheetActions, and the
                // thunk launches SearchHistoryLoader.
                dialog.viewModelFactory = SearchFragmentThunk(fragment, 4)
                dialog.show(fragment.getParentFragmentManager(), "AlertDeleteSearchHistorySheetFragment")
            }
            5 -> {
                val filters = value as ArrayList<Filter>?
                // The first delivery is skipped; later ones replace the selection and reload
                if (fragment.pendingRefresh) {
                    // selectedFilters now points at the incoming list itself. The loop below
                    // checks contains against that same list, so it adds nothing. For example,
                    // filters [A, B] leave the selection as exactly [A, B].
                    fragment.selectedFilters = filters
                    val isFiltersVisible = fragment.filtersVisible
                    if (filters != null && !filters.isEmpty()) {
                        if (fragment.selectedFilters == null) {
                            fragment.selectedFilters = ArrayList<Filter>()
                        }
                        for (filter in filters) {
                            val list = fragment.selectedFilters
                            if (list != null && !list.contains(filter)) {
                                fragment.selectedFilters?.add(filter)
                            }
                        }
                        val searchQuery = fragment.searchQuery
                        fragment.searchProducts(if (isFiltersVisible) 15 else 7, searchQuery)
                    } else {
                        // A null or empty list resets the filter params to a new empty map and
                        // clears the selection before searching.
                        fragment.filterUtils.filterParams = LinkedHashMap()
                        fragment.selectedFilters = null
                        fragment.searchProducts(if (isFiltersVisible) 15 else 7, fragment.searchQuery)
                    }
                }
                fragment.pendingRefresh = true
            }
            6 -> {
                val product = value as BaseProduct
                fragment.openProductSheet(product)
            }
            7 -> {
                fragment.requestPermissionLauncher.launch(fragment.requiredPermissions)
            }
            8 -> {
                // Column 0 sets up the grid and 1 sets up a linear list on secondList. Any other
                // value does nothing.
                val column = value as Int
                if (column != 0) {
                    if (column == 1) {
                        val binding = fragment.binding as ProductsListBinding?
                        if (binding != null) {
                            val secondList = binding.secondList
                            if (secondList != null) {
                                // setupLinearList returns the layout manager that the new scroll
                                // listener pages with.
                                val listLayoutManager = DisplayUtils.setupLinearList(secondList, fragment.listAdapter)
                                // Earlier scroll listeners are cleared before one is attached each time this runs.
                                secondList.clearOnScrollListeners()
                                secondList.addOnScrollListener(SearchProductsScrollListener(listLayoutManager, fragment))
                            }
                        }
                    }
                } else {
                    fragment.setupProductGrid()
                }
            }
            9 -> {
                val removedFilter = value as Filter
                val selectedFilters2 = fragment.selectedFilters
                // removeFilterParams receives the current list, and the same reference is assigned
                // back afterwards.
                fragment.filterUtils.removeFilterParams(selectedFilters2, removedFilter)
                fragment.selectedFilters = selectedFilters2
                fragment.searchProducts(if (fragment.filtersVisible) 15 else 7, fragment.searchQuery)
            }
            10 -> {
                val filter = value as ProductsCategory.SortOption
                // A null sort id is stored as an empty string.
                val newSort = filter.id ?: ""
                fragment.currentSort = newSort
                // Sorting always passes 10 rather than the 15/7 choice used elsewhere.
                fragment.searchProducts(10, fragment.searchQuery)
            }
            11 -> {
                val product = value as BaseProduct
                fragment.openProductSheet(product)
            }
            12 -> {
                val text = value as String
                val binding = fragment.binding as ProductsListBinding?
                if (binding != null) {
                    val toolbarView = binding.toolbarView
                    // If either the binding or its toolbar view is null, the text is not applied.
                    if (toolbarView != null) {
                        toolbarView.setSearchText(text)
                    }
                }
            }
            else -> {
                // Every mode from 13 up, and any negative mode, lands here. Selected filters are
                // restored before the sheet opens with false as its third argument, unlike the
                // true passed in SearchFragmentPairActions mode 0.
                val selectedFilters = value as ArrayList<Filter>
                fragment.restoreSelectedFilters(selectedFilters)
                val parentFragmentManager = fragment.getParentFragmentManager()
                FilterSortSheets.showFilterSheet(
                    parentFragmentManager,
                    selectedFilters,
                    false,
                    null,
                    fragment,
                    SearchFragmentActions(fragment, 9)
                )
            }
        }
    }
}
