/*
 * Bottom sheet for editing store filters. The incoming selection comes from the arguments and goes
 * into FilterAdapter, and each edit returns through filterChangeListener, which records it and
 * resubmits the list. Apply sends the adapter's current filters to the parent fragment manager
 * under APPLY_FILTER and sets the shared filtering flag to true. Reset sets the flag to false,
 * clears any pending result and empties the list. Close only tracks and dismisses. The shared view
 * model belongs to the target fragment, so the owner sees the filtering flag.
 */
package com.elmerio.features.store.filter

import analytics.StoreAnalyticsTracker
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.elmerio.bases.BaseBottomSheetFragment
import com.elmerio.bases.BaseFragment
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.FiltersBottomSheetBinding
import app.filter.callback.FilterAdapter
import app.datastore.CurrencyPrefsWriter
import helpers.FilterSheetHelper
import javax.inject.Inject
import app.dates.StringUtils
import app.util.DimensionUnit
import app.util.UiFactory
import app.util.applyDimensionUnit
import app.util.dpToPx
import app.util.getPrimaryColor

@AndroidEntryPoint
class FiltersBottomSheetFragment() :
    Hilt_FiltersBottomSheetFragment<FiltersBottomSheetBinding, EmptyViewModel>() {

    // The owner is kept as the sheet's target, which its saved state keeps: the system recreates the sheet
    // (rotation, process restore) through the no-argument constructor, and the sheet finds the same owner again.
    constructor(viewModelOwner: BaseFragment<*, *>) : this() { setTargetFragment(viewModelOwner, 0) }

    /**
     * Null when there are no arguments or no list under the key; both reset and apply clear the
     * cached list in place once it is read.
     */
    private val selectedFilters: ArrayList<BaseModel.Filter>? by lazy { arguments?.getParcelableArrayList<BaseModel.Filter>(
        Elmerio.SELECTED_FILTER_EXTRA_KEY) }
    @Inject
    lateinit var languageWords: LanguageWords
    /**
     * A missing key or missing arguments means multi-filter mode.
     */
    private val singleFilterMode: Boolean by lazy { arguments?.getBoolean(Elmerio.SINGLE_FILTER) ?: false }
    private val filterAdapter = FilterAdapter()
    /**
     * Latest selection from the adapter's change listener, used for analytics on reset and close;
     * closing before any edit tracks an empty list.
     */
    private var filterItems: ArrayList<BaseModel.Filter> = arrayListOf()

    @Inject
    lateinit var tracker: StoreAnalyticsTracker

    @Inject
    lateinit var filterSheetHelper: FilterSheetHelper

    /**
     * Resolved on first use, from a button click; requireNotNull throws if the sheet has no target
     * fragment.
     */
    private val sharedViewModel: FiltersSharedViewModel by viewModels(ownerProducer = { requireNotNull(targetFragment) })

    @Inject
    lateinit var currencyPrefsWriter: CurrencyPrefsWriter

    /** The currency the price filter's amounts are shown in: the shown one, from the sheet's currency store. */
    private val selectedKey: String by lazy { currencyPrefsWriter.sarFlowA.value }

    override fun onFirstViewCreated() {
        applyShowListener()

        // Configure sheet buttons based on mode
        binding?.apply {
            // Single mode titles the sheet with the first passed filter's label, or empty text
            // when the list or label is null; otherwise two filter words joined by a space.
            if (singleFilterMode) {
                titleText.text = selectedFilters?.get(0)?.label ?: ""
            } else {
                titleText.text = "${languageWords.common.filters.get("filtering")} ${languageWords.common.filters.get("results")}"
            }

            applyButton.setText(StringUtils.join(languageWords.common.elements.get("show"), " ", languageWords.common.filters.get("results")))

            resetButton.text = languageWords.pages.categories.get("filters_reset")
            with (resetButton) {
                // Outlined button: 1dp stroke and text in the primary color, 8dp corners, white
                // fill.
                background = UiFactory.createRoundedDrawable(
                    strokeWidth = 1f.dpToPx(),
                    strokeColor = getPrimaryColor(),
                    radius = 8f.applyDimensionUnit(DimensionUnit.DP),
                    fillColor = Color.WHITE
                )
                setTextColor(getPrimaryColor())
            }

            // Initialize adapter
            selectedFilters?.let {
                // Without an argument list the adapter starts empty.
                filterAdapter.submitFilters(
                    it,
                    singleFilterMode,
                    selectedKey,
                    languageWords
                )
            }

            binding?.apply {
                filtersList?.apply {
                    adapter = filterAdapter
                    // Every change resubmits the whole list, so adds and removes animate over 250
                    // ms.
                    itemAnimator = DefaultItemAnimator().apply {
                        addDuration = 250
                        removeDuration = 250
                    }
                }
            }
        }

        binding?.apply {
            resetButton.setOnClickListener {
                // Reset reports the same selection both as a cancel and as a reset.
                tracker.trackFiltersFragmentCancel(filterItems)
                tracker.trackFilterReset(filterItems)
                sharedViewModel.setFiltering(false)
                // Removing the keys means arguments read again later no longer carry the old
                // selection.
                requireArguments().remove(Elmerio.SELECTED_FILTER_EXTRA_KEY)
                requireArguments().remove(Elmerio.SINGLE_FILTER)
                selectedFilters?.clear()
                filterAdapter.submitFilters(arrayListOf(), singleFilterMode, selectedKey, languageWords)
                // Drops any stored APPLY_FILTER result not yet delivered, so a listener registered
                // later does not receive a stale selection.
                parentFragmentManager.clearFragmentResult(Elmerio.APPLY_FILTER)
                dismiss()
            }

            applyButton.setOnClickListener {
                val list = filterAdapter.getCurrentFilters()

                tracker.trackFilterApplied(list)

                // The receiver gets the list, the mode and the currency key; it must listen on the
                // parent fragment manager under APPLY_FILTER.
                val bundle = bundleOf(
                    Elmerio.SELECTED_FILTER_EXTRA_KEY to list,
                    Elmerio.SINGLE_FILTER to singleFilterMode,
                    Elmerio.SELECTED_KEY to (selectedKey)
                )
                // setFiltering also posts an empty list to filterListLiveData.
                sharedViewModel.setFiltering(true)
                requireArguments().remove(Elmerio.SELECTED_FILTER_EXTRA_KEY)
                requireArguments().remove(Elmerio.SINGLE_FILTER)
                selectedFilters?.clear()
                parentFragmentManager.setFragmentResult(Elmerio.APPLY_FILTER, bundle)
                dismiss()
            }

            closeButton.setOnClickListener {
                // Close leaves the arguments, shared flag and any earlier result untouched.
                tracker.trackFiltersFragmentCancel(filterItems)
                // Just close without applying
                dismiss()
            }
        }

    }


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FiltersBottomSheetBinding = FiltersBottomSheetBinding.inflate(inflater, container, false)

    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        // The pair holds the changed filter and the adapter's full list. In single mode with A and
        // B shown, changing B keeps only [B]; in multi mode the adapter's list replaces
        // filterItems.
        filterAdapter.filterChangeListener = { filterValues ->
            val updatedValue = filterValues.first
            val updatedList = filterValues.second

            filterItems.clear()

            if (singleFilterMode) {
                filterItems.clear()
                filterItems.add(updatedValue)
            } else {
                filterItems = updatedList
            }

            tracker.trackFilterValueSelected(updatedValue)

            // Update the list with the new selection
            filterAdapter.submitFilters(filterItems, singleFilterMode, selectedKey, languageWords)
        }
    }
}
