/*
 * Runs a product search screen with two modes: a search mode that shows stored history chips and
 * suggestions while the user types, and a results mode that shows a paged grid or list with filter
 * and sort controls. Typing, enter, show-all, sort, filter, refresh, query-state emissions and the
 * scroll listener all lead to searchProducts, which pairs a page number with the current sort and
 * the filter selection. Results come back as UiActions in onActionReceived, and filtersVisible
 * decides whether they fill the suggestions or the results. searchQuery, selectedFilters and
 * viewModel.pagination are shared by all these paths, and filterUtils exists only after
 * onDataReady has run.
 */
package com.elmerio.features.store.search

import app.data.ShowLoaderEvent
import app.data.UiAction
import app.home.adapter.ProductCompactAdapter
import app.home.adapter.ProductListAdapter
import app.analytics2.AnalyticsTracker
import android.Manifest
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.elmerio.features.store.filter.Elmerio
import com.elmerio.features.store.filter.FiltersSharedViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import com.elmerio.models.appArchitecture.enums.FontTypeface
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding2.ProductsListBinding
import decorations.SpacingDecoration
import handlers.ActionHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import search.coroutines.GetSearchProductSuccess
import search.coroutines.ScrollListener
import search.coroutines.SearchHistoryClearer
import app.datastore.CurrencyPrefsWriter
import app.datastore.SearchHistoryRepository
import app.datastore.VerticalFlagProvider
import suggestions.ProductCellAdapter
import app.util.AppStyleConfig
import app.util.FilterQueryBuilder
import app.util.FilterSortSheets
import app.util.dpToPx as convertDpToPixels
import app.util.getPrimaryColor as getColorPrimary
import app.util.isTablet
import app.util.setFontTypeface
import app.util.setOnClick
import app.util.setupStaggeredGrid
import app.util.startLayoutAnimation
import app.util.startLayoutFadeAnimation
import com.elmerio.features.store.productsCategory.isVerticalList as isVertical
import com.elmerio.features.store.productsCategory.setOnFilterClick
import com.elmerio.features.store.productsCategory.setOnFiltersClick
import com.elmerio.features.store.productsCategory.isTablet

/**
 * Hilt injects the fields below and backs the generated Hilt_SearchFragment base class. The type
 * arguments tie the base class to this layout binding and view model, and createViewModel hands it
 * the fragment-scoped view model.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment<ProductsListBinding, SearchViewModel>() {
    companion object {
        /**
         * Every fresh search resets paging to this page. The adapters receive currentPage + 1, so
         * this page reaches them as page 1.
         */
        const val INITIAL_PAGE: Int = 0
    }

    private val viewModel: SearchViewModel by viewModels()
    /**
     * This instance is scoped to the activity, so other screens in the same activity share it.
     * onDestroy tells it that search is no longer active.
     */
    private val filtersViewModel: FiltersSharedViewModel by viewModels(ownerProducer = { requireActivity() })
    /** The filters sheet's own view model (its viewModelOwner is this fragment), where its Reset lands. */
    private val sheetFiltersViewModel: FiltersSharedViewModel by viewModels()
    /**
     * The value is read once, on first use, and later changes to sarFlowA are not picked up.
     */
    private val userCurrencySymbol: String by lazy { mediaHelper.sarFlowA.value }
    /**
     * This is a copy of the view model's default sort options. A results page that carries no sort
     * options of its own uses these.
     */
    private val defaultProductList: ArrayList<Any> by lazy { ArrayList(viewModel.defaultSortOptions) }
    /**
     * Created in onDataReady. Any earlier path that reads it, such as leaving results mode or
     * building a filter query, needs that call to have run.
     */
    lateinit var filterUtils: FilterQueryBuilder
    /**
     * The setter gets a different JVM name so that it does not clash with the
     * setFiltersVisible(Boolean) method below. The value is true while results mode is shown.
     */
    @set:JvmName("putFiltersVisible")
    var filtersVisible = false

    @Inject
    lateinit var languageWords: LanguageWords

    /**
     * A null or empty selection means searches are sent without a filter query.
     */
    var selectedFilters: ArrayList<BaseModel.Filter>? = null

    @Inject
    lateinit var searchHistoryDataStore: SearchHistoryRepository

    @Inject
    lateinit var analyticsEvents: AnalyticsTracker

    @Inject
    lateinit var mediaHelper: CurrencyPrefsWriter

    @Inject
    lateinit var imageLoader: VerticalFlagProvider

    /**
     * Set by each filter change and cleared by the next results page, which then recomputes the
     * filter container's visibility.
     */
    var shouldUpdateFilters: Boolean = false

    override fun createViewModel(): SearchViewModel = viewModel

    /**
     * The QR scanner opens only after these permissions are granted through permissionLauncher.
     */
    val requiredPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)

    private val productAdapter: ProductCellAdapter = ProductCellAdapter()
    /**
     * Adapter for the search-history chips in rvSearchHistory. observeProducts fills it from the
     * stored history.
     */
    val qrCodeHandler = ActionHandler(5)

    /**
     * Both result adapters use stable ids and receive the same pages, so the arrange toggle can
     * swap between them.
     */
    private val gridAdapter = ProductListAdapter().apply { setHasStableIds(true) }
    val listAdapter =
        ProductCompactAdapter().apply { setHasStableIds(true) }

    var pendingRefresh = false
    /**
     * Holds the sort options shown in the sort sheet. Each results page refills it, from that
     * page's options or from the defaults.
     */
    private val displayedProducts = arrayListOf<Any>()
    var searchQuery: String = ""
    var currentSort: String? = null

    /**
     * The scanner opens only if the result map is non-empty and every permission in it was
     * granted. A partial denial or an empty map does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.isNotEmpty() && permissions.values.all { it }) openQrCodeScanner()
        }

    // Called by the scroll listener when the end of the product grid is reached
    fun loadNextPage() {
        // The view model is marked as loading more before the page number changes. The bottom
        // animation replaces the bottom spacer while the request runs.
        viewModel.isLoadingMore = true
        binding?.lottieLoadMore?.visibility = View.VISIBLE
        binding?.bottomSpace?.visibility = View.GONE
        val pagination = viewModel.pagination
        // For example, a currentPage of 0 becomes 1 here. The adapters then get 2, so they append
        // instead of replacing.
        pagination.currentPage = pagination.currentPage + 1
        searchProducts(viewModel.pagination.currentPage, searchQuery)
    }

    /**
     * A filter query is built only for a non-empty selection; otherwise null is sent. currentSort
     * is also null until the user picks a sort.
     */
    fun searchProducts(page: Int, query: String) {
        val filterQuery = if (!selectedFilters.isNullOrEmpty()) {
            filterUtils.buildFilterQuery(null, selectedFilters)
        } else {
            null
        }

        viewModel.searchProducts(query, currentSort, page, filterQuery)
    }


    fun setupProductGrid() {
        binding?.rvProducts?.let { rvProducts ->
            val isTablet = rvProducts.context.isTablet
            val buttonType = AppStyleConfig.productCellStyle.buttonType
            // The layout depends on the tablet flag and on the configured product-cell button
            // style. The scroll listener gets this fragment so it can call loadNextPage.
            val layoutManager = rvProducts.setupStaggeredGrid(gridAdapter, isTablet, buttonType)
            rvProducts.addOnScrollListener(ScrollListener(layoutManager, this@SearchFragment))
        }
    }

    // A searched query joins the stored search history, and the history's title and clear button show.
    private fun saveToSearchHistory(query: String) {
        // Blank queries are never stored.
        if (query.isBlank()) return
        lifecycleScope.launch {
            searchHistoryDataStore.addSearchQuery(query)
            // After the save, the history is read again so the new chip appears.
            observeProducts()
        }
    }

    /**
     * Each call reads the history, hands it to the chip adapter and sets it on the list again. The
     * section title and the clear button are hidden when the history is empty.
     */
    fun observeProducts() {
        binding?.run {
            lifecycleScope.launch {
                val searchHistory = searchHistoryDataStore.getSearchHistory()
                // The stored queries are listed as chips; a tapped one is put in the search field and searched.
                qrCodeHandler.submitList(searchHistory)
                rvSearchHistory.adapter = qrCodeHandler
                tvSectionTitle.isVisible = searchHistory.isNotEmpty()
                btnClearSearchHistory.isVisible = searchHistory.isNotEmpty()
            }
        }
    }


    /**
     * Entering results mode animates only when the results layout is still hidden, and leaving it
     * only when the search layout is hidden, so repeated calls do not replay the animations. The
     * layout coming in is shown and fades in; the one going out animates out and is then GONE.
     */
    fun setFiltersVisible(visible: Boolean) {
        filtersVisible = visible
        if (visible) {
            if (binding?.layoutSearchResults?.visibility == View.GONE) {
                binding?.layoutSearchResults?.visibility = View.VISIBLE
                binding?.layoutSearchResults?.startLayoutFadeAnimation(requireContext(), true)
                binding?.layoutSearch?.startLayoutAnimation(requireContext(), false)
                binding?.filtersView?.visibility = View.VISIBLE
            }
        }

        if (!visible) {
            if (binding?.layoutSearch?.visibility == View.GONE) {
                binding?.layoutSearch?.visibility = View.VISIBLE
                binding?.layoutSearch?.startLayoutFadeAnimation(requireContext(), true)
                binding?.layoutSearchResults?.startLayoutAnimation(requireContext(), false)
                binding?.filtersView?.visibility = View.GONE
                // Leaving results mode drops the filter parameters and the selection, so the next
                // results search starts unfiltered.
                filterUtils.filterParams = LinkedHashMap()
                selectedFilters = null
            }
        }
    }


    /**
     * Changes the given list in place: each filter whose label matches one already selected is
     * replaced by that selected instance, so the sheet opens with earlier picks. For example, with
     * filters [Color, Size] and a selection that holds a Size, index 1 becomes the selected Size.
     * Nothing changes when the selection is null or the list is empty, and only the first match by
     * label is used.
     */
    fun restoreSelectedFilters(filters: ArrayList<BaseModel.Filter>) {
        if (selectedFilters != null &&
            filters.isNotEmpty()
        ) {
            filters.forEachIndexed { index, filter ->
                val prevFilter =
                    selectedFilters?.firstOrNull { element -> element.label == filter.label }
                if (prevFilter != null && index in filters.indices) {
                    filters[index] = prevFilter
                }
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLoaderEvent -> {
                // In results mode with products already shown and no pull-to-refresh running, the
                // bottom animation is shown. With no products yet, the refresh spinner is shown
                // instead. In search mode the toolbar shows its own loader.
                if (action.showLoader) {
                    if (filtersVisible) {
                        val productsSize = gridAdapter.products.size
                        if (binding?.srlProducts?.isRefreshing == false && productsSize > 0) {
                            binding?.lottieLoadMore?.visibility = View.VISIBLE
                            binding?.bottomSpace?.visibility = View.GONE
                        } else binding?.srlProducts?.isRefreshing = true
                    } else binding?.toolbar?.showLoading(true)
                } else {
                    // Hiding turns off all three indicators, whichever of them was shown.
                    binding?.lottieLoadMore?.visibility = View.GONE
                    binding?.srlProducts?.isRefreshing = false
                    binding?.toolbar?.showLoading(false)
                }
            }

            is GetSearchProductSuccess -> {
                // These analytics events are logged for every successful search, in both modes.
                analyticsEvents.logFirebaseEvent("search_product")
                analyticsEvents.trackScreenView("MainActivity", "\u0646\u062a\u0627\u0626\u062c \u0627\u0644\u0628\u062d\u062b")
                analyticsEvents.trackSearch(searchQuery, context as ViewComponentManager.FragmentContextWrapper?)

                // filtersVisible decides where a response goes, so a response that arrives after a
                // mode switch fills the mode now shown.
                if (!filtersVisible) {
                    // Suggestions while typing
                    binding?.layoutSearchEmptyState?.emptyStateContainer?.visibility =
                        if (action.products.isEmpty()) View.VISIBLE else View.GONE
                    productAdapter.updateProducts(
                        action.products,
                        userCurrencySymbol,
                        languageWords
                    )
                } else {
                    // Full search results
                    binding?.layoutResultsEmptyState?.emptyStateContainer?.visibility =
                        if (action.products.isNotEmpty()) View.GONE else View.VISIBLE
                    binding?.lottieLoadMore?.visibility = View.GONE
                    binding?.bottomSpace?.visibility =
                        if (action.products.isEmpty()) View.GONE else View.VISIBLE
                    displayedProducts.clear()
                    // For example, a page with an empty sortOption list fills the sort sheet from
                    // defaultProductList.
                    val sortSource = if (action.sortOption.isEmpty()) defaultProductList else action.sortOption
                    displayedProducts.addAll(sortSource)
                    binding?.sortView?.setSort(displayedProducts.isEmpty())
                    // Both adapters receive the page so that switching between grid and list keeps
                    // the same content. The page number is passed counted from 1, as the adapters
                    // count, so each can tell a first page (which replaces) from an appended one.
                    gridAdapter.updateProducts(viewModel.pagination.currentPage + 1, action.products)
                    listAdapter.updateProducts(viewModel.pagination.currentPage + 1, action.products)
                    // When filters is null, the filter view is left untouched apart from the
                    // visibility step just below.
                    binding?.filtersView?.let { filtersView ->
                        val filters = action.filters
                        // After a filter change, the container stays visible if either the
                        // response brought filters or a selection exists. This keeps it visible
                        // when a narrow selection returns no filter groups of its own.
                        if (shouldUpdateFilters) {
                            filtersView.binding.container.visibility =
                                if (!filters.isNullOrEmpty() || !selectedFilters.isNullOrEmpty()) View.VISIBLE else View.GONE
                            shouldUpdateFilters = false
                        }
                        filters?.let { safeFilters ->
                            if (safeFilters.isNotEmpty()) {
                                // A non-empty filter list always shows the container and replaces
                                // the shown filters. Filtered products and the current selection
                                // are applied even when the list is empty.
                                filtersView.binding.container.visibility = View.VISIBLE
                                filtersView.setFilters(safeFilters)
                            }
                            filtersView.setFilteredProducts(safeFilters)
                            val hasFilters = !selectedFilters.isNullOrEmpty()
                            filtersView.applySelection(
                                selectedFilters,
                                hasFilters,
                                true,
                                selectedFilters?.size ?: 0
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The flag is cleared before the base class tears the fragment down.
        filtersViewModel.setSearchActive(false)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cleared on each new view.
        pendingRefresh = false

        // A filter change from the shared view model, the filters sheet's apply (see
        // setOnFiltersClick) or its Reset (below) replaces the selection, starts the filter
        // parameters afresh, resets paging and sets a flag so the next result recomputes the
        // filter container's visibility.
        val onFilters = Observer<ArrayList<*>?> { filters ->
            selectedFilters = filters as ArrayList<BaseModel.Filter>?
            filterUtils.filterParams = LinkedHashMap()
            shouldUpdateFilters = true
            viewModel.pagination.currentPage = INITIAL_PAGE
            searchProducts(INITIAL_PAGE, searchQuery)
        }
        // Observing with the view lifecycle removes this observer when the view is destroyed.
        filtersViewModel.filterListLiveData.observe(viewLifecycleOwner, onFilters)
        // A result without the selected-filters list passes null, which clears the selection
        // before the new search.
        parentFragmentManager.setFragmentResultListener(Elmerio.APPLY_FILTER, viewLifecycleOwner) { _, result ->
            onFilters.onChanged(result.getParcelableArrayList<BaseModel.Filter>(Elmerio.SELECTED_FILTER_EXTRA_KEY))
        }
        // The sheet's Reset (setFiltering(false)) empties a selection; the empty list of its apply's
        // setFiltering(true) is left to APPLY_FILTER, and a Reset seen again with a new view is not redone.
        sheetFiltersViewModel.filterListLiveData.observe(viewLifecycleOwner) { if (sheetFiltersViewModel.filteringLiveData.value == false && !selectedFilters.isNullOrEmpty()) onFilters.onChanged(it) }

        // Query changes are collected only while the view is at least STARTED. Each emission
        // resets paging and searches with the emitted query rather than with searchQuery.
        viewModel.queryState
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach { query ->
                viewModel.pagination.currentPage = INITIAL_PAGE
                searchProducts(INITIAL_PAGE, query)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The binding is inflated without attaching; the fragment's base class places the root view.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ProductsListBinding.inflate(inflater, container, false)

    override fun observeViewModel() {
        super.observeViewModel()
        productAdapter.apply {
            // In search mode, tapping a suggestion opens the product. Show all switches to results
            // mode and searches the stored searchQuery from page 0.
            onProductClick = this@SearchFragment::onProductClick
            onShowAllClick = {
                setFiltersVisible(true)
                viewModel.pagination.currentPage = INITIAL_PAGE
                searchProducts(INITIAL_PAGE, searchQuery)
            }
        }
        qrCodeHandler.onItemClick = { binding?.toolbar?.setSearchText(it.toString()) }
        // The grid and list adapters are given the same handlers, so the arrange toggle does not
        // change what a tap, like, cart or notify action does.
        gridAdapter.apply {
            itemClickListener = this@SearchFragment::onProductClick
            addToCartListener = { product, _ -> onCartItemUpdate(product) }
            // A missing cell counts as not liked.
            likeListener = { product, cell -> onProductFavorite(product, cell?.isLiked == true) }
            notifyMeListener = { product, _ -> onNotifyMe(product) }
        }
        listAdapter.apply {
            itemClickListener = this@SearchFragment::onProductClick
            likeListener = { product, cell -> onProductFavorite(product, cell?.isLiked == true) }
            notifyMeListener = { product, _ -> onNotifyMe(product) }
            addToCartListener = { product, _ -> onCartItemUpdate(product) }
        }
    }

    override fun onDataReady() {
        // Created before anything else here, because mode switches and filter handling in the
        // listeners below use it.
        filterUtils = FilterQueryBuilder()
        binding?.run {
            // The key path "**" matches every layer, so the whole load-more animation is tinted
            // with the primary color.
            lottieLoadMore.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER
            ) { SimpleColorFilter(getColorPrimary()) }
            layoutSearchEmptyState.tvEmptyStateTitle.setFontTypeface(FontTypeface.MEDIUM)
            layoutResultsEmptyState.tvEmptyStateTitle.setFontTypeface(FontTypeface.MEDIUM)
            layoutSearchEmptyState.ivEmptyState.setImageTintList(ColorStateList.valueOf(getColorPrimary()))
            layoutResultsEmptyState.ivEmptyState.setImageTintList(ColorStateList.valueOf(getColorPrimary()))
            // Both empty states get the same title and description, looked up by key in
            // languageWords. A missing key leaves the text null.
            layoutSearchEmptyState.tvEmptyStateTitle.text = languageWords.pages.checkout["empty_search_results"]
            layoutSearchEmptyState.tvEmptyStateDescription.text = languageWords.mobileApp.strings["this_product_not_found"]
            layoutResultsEmptyState.tvEmptyStateTitle.text = languageWords.pages.checkout["empty_search_results"]
            layoutResultsEmptyState.tvEmptyStateDescription.text = languageWords.mobileApp.strings["this_product_not_found"]

            lifecycleScope.launch {
                toolbar.binding.searchView.requestFocus()
            }
            observeProducts()

            setupProductGrid()
            binding?.sortView?.let { sortView ->
                sortView.setSort(false)
                // Sort opens the sheet of the results' orders; the one picked comes back through selectSort.
                sortView.setOnSortClick { FilterSortSheets.showSortSheet(childFragmentManager, displayedProducts, "${it.languageWords.pages.categories["sorting"]} ${it.languageWords.pages.rating["products"]}", currentSort, analyticsEvents, sortView::selectSort) }
                sortView.setOnSortSelected { sortBy ->
                    currentSort = (sortBy as ProductsCategory.SortOption).id
                    sortView.setSort(false)
                    viewModel.pagination.currentPage = INITIAL_PAGE
                    searchProducts(INITIAL_PAGE, searchQuery)
                }
                sortView.setOnArrangeChanged { isGrid ->
                    binding?.rvProducts?.adapter = if (isGrid) gridAdapter else listAdapter
                }
            }

            lifecycleScope.launch {
                // The starting layout follows the stored flag: true shows the list adapter, false
                // the grid adapter.
                val isVertical = imageLoader.isVertical()
                binding?.rvProducts?.adapter = if (isVertical) listAdapter else gridAdapter
            }


            // Result cells get 6dp of bottom spacing, and history chips get 4dp.
            val itemDecoration = SpacingDecoration(bottom = 6f.convertDpToPixels())
            rvProducts.addItemDecoration(itemDecoration)
            rvSearchSuggestions.adapter = productAdapter
            val itemDecorationFlex = SpacingDecoration(bottom = 4f.convertDpToPixels())
            rvSearchHistory.addItemDecoration(itemDecorationFlex)
            val flexboxLayoutManager = FlexboxLayoutManager(rvSearchHistory.context, FlexDirection.ROW)
            // The chips wrap onto further rows instead of staying on one line.
            flexboxLayoutManager.flexWrap = 1
            rvSearchHistory.layoutManager = flexboxLayoutManager

            // Back is routed through the activity's back dispatcher, so any registered back
            // callbacks handle it first.
            toolbar.setOnBtnBackClick { requireActivity().onBackPressedDispatcher.onBackPressed() }
            // Pressing enter and opening the full results behave identically: each stores the
            // text, saves it to the search history, switches to results mode, and searches from page 0.
            toolbar.setSearchViewListeners(
                onQrCodeClicked = { permissionLauncher.launch(requiredPermissions) },
                onTextChanged = { text ->
                    searchQuery = text
                    viewModel.onQueryChanged(text)
                },
                onTextCleared = {
                    searchQuery = ""
                    setFiltersVisible(false)
                    layoutSearchEmptyState.emptyStateContainer.visibility = View.GONE
                    productAdapter.updateProducts(arrayListOf(), userCurrencySymbol, languageWords)
                },
                onEnterClicked = { text ->
                    searchQuery = text
                    saveToSearchHistory(text)
                    setFiltersVisible(true)
                    viewModel.pagination.currentPage = INITIAL_PAGE
                    searchProducts(INITIAL_PAGE, text)
                },
                displayFullSearchResult = { text ->
                    searchQuery = text
                    saveToSearchHistory(text)
                    setFiltersVisible(true)
                    viewModel.pagination.currentPage = INITIAL_PAGE
                    searchProducts(INITIAL_PAGE, text)
                }
            )
            // A pull-to-refresh reloads the first page for the stored query. The spinner is turned
            // off at once; any later loader event decides which indicator shows.
            srlProducts.setOnRefreshListener {
                viewModel.pagination.currentPage = INITIAL_PAGE
                searchProducts(INITIAL_PAGE, searchQuery)
                srlProducts.isRefreshing = false
            }
            tvSectionTitle.apply {
                setFontTypeface(FontTypeface.MEDIUM)
                // The section title text comes from languageWords, looked up by key.
                text = languageWords.mobileApp.strings["search_history"]
            }
            btnClearSearchHistory.setOnClick {
                // The confirm sheet asks first; its confirm clears the history, which is then read
                // again so the list, the title and the clear button hide.
                AlertDeleteSearchHistorySheetFragment().apply {
                    // The lambda given as viewModelFactory runs the clearing in this fragment's
                    // scope, so the work belongs to the fragment rather than the sheet.
                    viewModelFactory = { this@SearchFragment.lifecycleScope.launch { SearchHistoryClearer(this@SearchFragment).clear() } }
                }.show(childFragmentManager, "AlertDeleteSearchHistorySheetFragment")
            }

            filtersView.apply {
                // Tapping a shown filter reloads the results from page 0 with the current
                // selection.
                setOnFilterClick {
                    viewModel.pagination.currentPage = INITIAL_PAGE
                    searchProducts(INITIAL_PAGE, searchQuery)
                }
                // The filters button opens the filters sheet over the shown filters (earlier picks kept);
                // its apply comes back as the APPLY_FILTER result (onViewCreated).
                setOnFiltersClick { filters ->
                    restoreSelectedFilters(filters)
                    FilterSortSheets.showFilterSheet(parentFragmentManager, filters, false, null, this@SearchFragment) {
                        // The filter passed to this callback is handed, with the current
                        // selection, to removeFilterParams. The results are then reloaded from
                        // page 0.
                        filterUtils.removeFilterParams(selectedFilters, it as BaseModel.Filter?)
                        viewModel.pagination.currentPage = INITIAL_PAGE
                        searchProducts(INITIAL_PAGE, searchQuery)
                    }
                }
            }
        }
    }
}
