/*
 * Routes one-argument callbacks from the products category screen to the fragment by caseIndex.
 * The actions are: open the full filter sheet, apply or clear a chosen filter list, remove one
 * filter, change the sort, switch the list layout, or open a product sheet. Each branch that
 * changes filters or sort sets pagination.currentPage to 1 before loadProducts, so results restart
 * at the first page. Case 2 and any unlisted index both open the product sheet.
 */
package app.productscategory.events

import app.util.FilterSortSheets
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory

// One-argument fragment callback; caseIndex selects the action.
class FragmentHandler(
    val fragment: ProductsCategoryFragment,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
                 val filters = p1 as ArrayList<BaseModel.Filter>
                 fragment.updateFilterSort(filters)
                 FilterSortSheets.showFilterSheet(
                     fragment.parentFragmentManager,
                     filters,
                     false,
                     fragment.filterArgs,
                     fragment,
                     FragmentHandler(fragment, 3)
                 )
                 Unit
             }
        // The new list replaces selectedFilters, and filterParams is reset to an empty map. A
        // non-empty list reloads from page 1. A null or empty list reloads nothing and calls
        // onFiltersCleared only while filteringLiveData holds true.
        1 -> {
                 val filters = p1 as ArrayList<BaseModel.Filter>?
                 fragment.selectedFilters = filters
                 fragment.filterUtils.filterParams = LinkedHashMap()
                 if (filters.isNullOrEmpty().not()) {
                     if (fragment.selectedFilters == null) fragment.selectedFilters = arrayListOf()
                     for (index in filters!!) {
                         if (fragment.selectedFilters?.contains(index) == false) {
                             fragment.selectedFilters?.add(index)
                         }
                     }
                     fragment.viewModel.pagination.currentPage = 1
                     fragment.loadProducts()
                 } else {
                     if (fragment.filtersSharedViewModel.filteringLiveData.value == true) {
                         fragment.onFiltersCleared()
                     }
                 }
                 Unit
             }
        2 -> {
            fragment.openProductSheet(p1 as BaseProduct)
            Unit
        }
        // Removal callback passed to the filter sheets. removeFilterParams receives the current
        // list and the removed filter, which may be null. After the reload the filter bar is
        // redrawn: two remaining filters give applySelection(list, true, true, 2), and none gives
        // a false flag with count 0.
        3 -> {
                 val filters = fragment.selectedFilters
                 fragment.filterUtils.removeFilterParams(filters, p1 as BaseModel.Filter?)
                 fragment.selectedFilters = filters
                 fragment.viewModel.pagination.currentPage = 1
                 fragment.loadProducts()
                 fragment.binding?.filters?.applySelection(
                     fragment.selectedFilters,
                     fragment.selectedFilters.isNullOrEmpty().not(),
                     true,
                     fragment.selectedFilters?.size ?: 0
                 )
                 Unit
             }
        4 -> {
                 val option = p1 as ProductsCategory.SortOption
                 // A null option id is stored as an empty string.
                 fragment.selectedSortId = option.id ?: ""
                 fragment.viewModel.pagination.currentPage = 1
                 fragment.loadProducts()
                 Unit
             }
        5 -> {
                 // Only 0 (vertical) and 1 (horizontal) act; any other Int is ignored.
                 when (p1 as Int) {
                     0 -> fragment.showVerticalList()
                     1 -> fragment.showHorizontalList()
                 }
                 Unit
             }
        else -> {
            fragment.openProductSheet(p1 as BaseProduct)
            Unit
        }
    }
}
