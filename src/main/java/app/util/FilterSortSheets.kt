package app.util

import androidx.fragment.app.FragmentManager
import app.analytics2.AnalyticsTracker
import androidx.core.os.bundleOf
import app.callbacks.SheetCallback
import com.elmerio.bases.BaseFragment
import com.elmerio.features.store.filter.FiltersBottomSheetFragment
import com.elmerio.features.store.sortSheet.SortingSheetFragment
import com.elmerio.models.BaseModel

object FilterSortSheets {

// ── Filter bottom sheet ───────────────────────────────────────────────────────

/**
 * Shows [FiltersBottomSheetFragment] for the provided [filterList].
 *
 * @param fragmentManager  Manager used to show the sheet.
 * @param filterList       The filter definitions to display.
 * @param singleFilterMode Passed to the sheet as its single-filter flag.
 * @param categoryId       Category the filters belong to, if any.
 * @param viewModelOwner   Fragment that owns the sheet's view model.
 * @param onSingleFilter   Callback wired to the sheet's result.
 */
fun showFilterSheet(
    fragmentManager: FragmentManager,
    filterList: ArrayList<BaseModel.Filter>,
    singleFilterMode: Boolean,
    categoryId: String?,
    viewModelOwner: BaseFragment<*, *>,
    onSingleFilter: (Any?) -> Any?
) {
    // The sheet is built with viewModelOwner so it can share that fragment's view model rather
    // than creating its own.
    FiltersBottomSheetFragment(viewModelOwner).apply {
        // The keys "filter_list", "category_id" and "single_filter" must match the names the sheet
        // reads back from its arguments; categoryId may be null.
        arguments = bundleOf(
            "filter_list" to filterList,
            "category_id" to categoryId,
            "single_filter" to singleFilterMode
        )
        // Mode 16 pairs onSingleFilter with this sheet instance, so the callback is only reachable
        // while this sheet exists.
        filterSheetHelper = SheetCallback(16, onSingleFilter, this)
    }.show(fragmentManager, "FiltersBottomSheetFragment")
}

// ── Sort bottom sheet ─────────────────────────────────────────────────────────

/**
 * Shows [SortingSheetFragment] for the provided [sortOptions].
 *
 * @param fragmentManager     Manager used to show the sheet.
 * @param sortOptions         The sort definitions to display.
 * @param title               Title shown at the top of the sheet.
 * @param selectedSortId      The currently active sort value.
 * @param analyticsEvents     Analytics tracker handed to the sheet's callback.
 * @param onSortChangedAction Callback wired to the sheet's result.
 */
fun showSortSheet(
    fragmentManager: FragmentManager,
    sortOptions: ArrayList<*>,
    title: String,
    selectedSortId: String?,
    analyticsEvents: AnalyticsTracker,
    onSortChangedAction: (Any?) -> Any?
) {
    // Unlike the filter sheet, this one takes no view model owner.
    SortingSheetFragment().apply {
        // The keys "sort_options", "selected_sort" and "title" must match what the sheet reads;
        // selectedSortId may be null when no sort is active.
        arguments = bundleOf(
            "sort_options" to sortOptions,
            "selected_sort" to selectedSortId,
            "title" to title
        )
        // Mode 15 routes the result through analyticsEvents before onSortChangedAction, unlike
        // mode 16 used for filters.
        sortSettingsHelper = SheetCallback(15, analyticsEvents, onSortChangedAction)
    }.show(fragmentManager, "SortingSheetFragment")
}
}
