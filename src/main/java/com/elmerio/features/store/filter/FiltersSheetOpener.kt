package com.elmerio.features.store.filter

import androidx.core.os.bundleOf
import com.elmerio.features.store.productsCategory.ProductsCategoryFragment
import com.elmerio.models.BaseModel

/**
 * Opens the filters sheet over the category's products with the filters the list offers (prices in
 * the app's currency); the filters applied there become the list's filters and it loads again from
 * its first page.
 */
fun ProductsCategoryFragment.openFiltersSheet(filters: ArrayList<BaseModel.Filter>) {
    parentFragmentManager.setFragmentResultListener(Elmerio.APPLY_FILTER, viewLifecycleOwner) { _, result ->
        selectedFilters = result.getParcelableArrayList(Elmerio.SELECTED_FILTER_EXTRA_KEY)
        viewModel.pagination.currentPage = 1
        loadProducts()
    }
    FiltersBottomSheetFragment(this).apply {
        arguments = bundleOf(
            Elmerio.SELECTED_FILTER_EXTRA_KEY to ArrayList(filters),
            Elmerio.SINGLE_FILTER to false,
            Elmerio.SELECTED_KEY to currencyPrefsWriter.sarFlowA.value
        )
    }.show(parentFragmentManager, "FiltersBottomSheetFragment")
}
