/*
 * Shows a paged list of store products for a category, a brand, a tag, a search keyword or a fixed
 * passed-in set, either as a one-column list or as a staggered grid, with sort, filter and
 * sub-category tabs. The arguments read in onCreate choose the mode, and onDataReady starts the
 * first load through loadProducts, which picks between the view model's plain query and its
 * filtered query. Results come back as UiActions to onActionReceived, which updates the sort
 * options, the filter chips, the loaders and both adapters through showProducts. Filter state is
 * shared with the filters sheet through FiltersSharedViewModel, and a new filter list triggers a
 * reload only while its filtering flag is not true. A category change, a filter reset and a new
 * filter list each restart paging before they reload.
 */
package com.elmerio.features.store.productsCategory

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.analytics2.AnalyticsTracker
import app.data.SetBackEvent
import app.data.SetTitleEvent
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.databinding2.FilterSortBinding
import app.datastore.CurrencyPrefsWriter
import app.datastore.StoreCategoryCache
import app.datastore.VerticalFlagProvider
import app.home.adapter.ProductCompactAdapter
import app.home.adapter.ProductListAdapter
import app.productscategory.events.ArgumentsProvider
import app.productscategory.events.FragmentCallback
import app.productscategory.events.FragmentHandler
import app.productscategory.events.loadListType
import app.productscategory.events.loadCategoryName
import app.productscategory.events.OnProductsLoaded
import app.productscategory.events.OnSearchProductsLoaded
import app.productscategory.events.OnUpdateCategory
import app.productscategory.events.PaginationScrollListener
import app.productscategory.events.ProductsRefreshListener
import app.productscategory.events.StaggeredPaginationScrollListener
import app.spacing.SpacingDecoration
import app.tabs.CategoryTabSelectedListener
import app.ui.adjustTabLayout
import app.ui.createTabView
import app.util.AppStyleConfig
import app.util.FilterQueryBuilder
import app.util.SizeMode
import app.util.dpToPx
import app.util.getPrimaryColor
import app.util.getThemeColor
import app.util.isTablet
import app.util.setMarginsWithDefaults
import app.util.setupLinearList
import app.util.setupStaggeredGrid
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.elmerio.R
import com.elmerio.features.store.filter.FiltersSharedViewModel
import com.elmerio.features.store.filter.Elmerio
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import com.elmerio.models.StoreCategory
import com.elmerio.models.appArchitecture.AppData
import com.elmerio.models.appArchitecture.enums.FontTypeface
import com.elmerio.models.toBaseProductList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductsCategoryFragment :
    Hilt_ProductsCategoryFragment<FilterSortBinding, ProductsCategoryViewModel>() {
        /**
         * Created anew in onViewCreated, so a recreated view starts with an empty query map.
         * loadProducts, resetFilters and the category and filter handlers all read or clear its
         * queryMap.
         */
        lateinit var filterUtils: FilterQueryBuilder

        @Inject
        lateinit var languageWords: LanguageWords

        @Inject
        lateinit var analyticsEvents: AnalyticsTracker

        @Inject
        lateinit var verticalFlagProvider: VerticalFlagProvider

        @Inject
        lateinit var appData: AppData

        @Inject
        lateinit var categoryCache: StoreCategoryCache

        @Inject
        lateinit var currencyPrefsWriter: CurrencyPrefsWriter
        /**
         * Set to true by OnUpdateCategory. The next OnSearchProductsLoaded reads it once to decide
         * whether the filter bar is visible, then sets it back to false.
         */
        private var shouldResetFilters: Boolean = false
        /**
         * Null or empty means no filter is applied, and loadProducts then sends no filter query.
         * It is replaced by the filters observer and cleared by resetFilters and OnUpdateCategory.
         */
        var selectedFilters: ArrayList<BaseModel.Filter>? = null
        /**
         * Starts as the item_id argument. A tab change replaces it with the chosen category's
         * numeric id, or with "offers" for the offers category.
         */
        private var categoryId: String? = null
        private var itemId: String? = null
        private var brandId: String? = null
        private var searchKeyword: String? = null
        private var showAllType: String? = null
        /**
         * The tag_id argument when it was stored as a long. A stored 0 or a missing key becomes
         * null, because Bundle.getLong returns 0 for both.
         */
        private var tagIdLong: Long? = null
        /**
         * The same tag_id key read as a string. Bundle.getString returns null when the value was
         * stored as a long, so at most one of the two forms is usually set.
         */
        private var tagId: String? = null
        private var categoryTitle: String = ""
        /**
         * Stays true only when the fragment has no arguments at all. Otherwise onCreate overwrites
         * it with add_margin, which defaults to false.
         */
        private var addMargin: Boolean = true
        /**
         * Both adapters always receive the same products and listeners, so switching between the
         * list and the grid in setupLinearLayout or setupStaggeredLayout shows the current data
         * without a reload.
         */
        private val productAdapter = ProductListAdapter().apply { setHasStableIds(true) }
        private val compactAdapter = ProductCompactAdapter().apply { setHasStableIds(true) }
        /** The list's pagination listener; a layout switch replaces it. */
        private var paginationListener: PaginationScrollListener? = null

        /**
         * Refilled by every products response: from the server's options for OnProductsLoaded, or
         * from defaultSortOptions for search results. When it is empty, the sort control is
         * hidden.
         */
        val sortOptions = arrayListOf<ProductsCategory.SortOption>()
        /**
         * Sent as sortKey with every load. selectedSortId reads and writes it.
         */
        private var sortKey = "ourSuggest"

        /**
         * Lazy, so the defaults are built once, on the first search response, and the same list is
         * reused after that.
         */
        private val defaultSortOptions: ArrayList<ProductsCategory.SortOption> by lazy {
            @Suppress("UNCHECKED_CAST") (ArgumentsProvider(this, 4).invoke() as ArrayList<ProductsCategory.SortOption>)
        }
        private val filterEnabled: Boolean by lazy { verticalFlagProvider.isFilterEnabled() }
        /**
         * The fixed product set used when showAllType is "ChosenProducts". onDataReady shows it
         * directly and does not query the view model.
         */
        private val chosenProducts: ArrayList<BaseProduct>? by lazy {
            arguments?.getParcelableArrayList(ElmerioArguments.CHOSEN_PRODUCTS)
        }
        /**
         * Parsed once from the arguments. onViewCreated edits this same list in place, so the
         * "All" entry it inserts persists across view recreations.
         */
        private val categories: ArrayList<StoreCategory>? by lazy {
            arguments?.getParcelableArrayList(ElmerioArguments.CATEGORIES)
        }
        /**
         * Passed only on the unfiltered path of loadProducts.
         */
        private val productIds: ArrayList<Int>? by lazy {
            arguments?.getIntegerArrayList(ElmerioArguments.PRODUCT_IDS)
        }
        /**
         * Scoped to this fragment. createViewModel hands the same instance to the base class.
         */
        val viewModel: ProductsCategoryViewModel by viewModels()
        override fun createViewModel() = viewModel
        /**
         * This view model is scoped to this fragment (the filters sheet's owner), so the filter screen and this list
         * share the same filter state.
         */
        private val filtersViewModel: FiltersSharedViewModel by viewModels()

        override fun createBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
        ): FilterSortBinding = FilterSortBinding.inflate(inflater, container, false).apply { words = languageWords }

        /**
         * Wires identical click, cart, notify and like handlers into both adapters, so the grid
         * and the list behave the same way.
         */
        override fun observeViewModel() {
            super.observeViewModel()
            productAdapter.apply {
                itemClickListener = { navigateToProduct(it.id.toInt()) }
                addToCartListener = { product, _ -> addProductToCart(product.id.toInt()) }
                notifyMeListener = { product, _ -> notifyMeProduct(product.id.toInt()) }
                // When the cell is null or reports isLiked as true, the product goes to
                // addProductToWishList. Only an explicit isLiked of false goes to FragmentCallback
                // with false.
                likeListener = { product, cell -> if (cell?.isLiked != false) addProductToWishList(product.id.toInt()) else FragmentCallback(this@ProductsCategoryFragment, 3).invoke(product.id, false) }
            }
            compactAdapter.apply {
                itemClickListener = { navigateToProduct(it.id.toInt()) }
                addToCartListener = { product, _ -> addProductToCart(product.id.toInt()) }
                notifyMeListener = { product, _ -> notifyMeProduct(product.id.toInt()) }
                likeListener = { product, cell -> if (cell?.isLiked != false) addProductToWishList(product.id.toInt()) else FragmentCallback(this@ProductsCategoryFragment, 3).invoke(product.id, false) }
            }
        }

        /**
         * Shows the Lottie loader and hides the product card. It is used when more products are
         * loading while some are already shown.
         */
        private fun showAnimation() {
            binding?.apply {
                animation?.visibility = View.VISIBLE
                card?.visibility = View.GONE
            }
        }

        /**
         * The product id travels to the single-item destination as a string.
         */
        private fun navigateToProduct(id: Int) {
            navigate(
                CollectionsFragmentDirections.goToSingleItem(id.toString())
            )
        }

        /**
         * A logged-in user adds the product through the view model. Otherwise the user is sent to
         * the login screen with the product id and an empty IMAGE_URL in the bundle.
         */
        private fun addProductToCart(productId: Int) {
            if (viewModel.userManager.isLoggedIn()) {
                viewModel.addProductToCart(productId)
            } else {
                navigate(
                    R.id.homeLoginFragment,
                    bundleOf(
                        ElmerioArguments.PRODUCT_ID to productId,
                        ElmerioArguments.IMAGE_URL to ""
                    )
                )
            }
        }

        /**
         * Unlike the cart and wishlist paths, the logged-out path opens login without a product
         * id.
         */
        private fun notifyMeProduct(productId: Int) {
            if (viewModel.userManager.isLoggedIn()) {
                navigate(
                    NotifyWhenAvailableFragmentDirections.goToNotifyWhenAvailable(
                        productId.toString()
                    )
                )
            } else {
                navigate(R.id.homeLoginFragment)
            }
        }

        /**
         * Same login gate and login arguments as addProductToCart, but on success it calls
         * addProductToWishlist.
         */
        private fun addProductToWishList(productId: Int) {
            if (viewModel.userManager.isLoggedIn()) {
                viewModel.addProductToWishlist(productId)
            } else {
                navigate(
                    R.id.homeLoginFragment,
                    bundleOf(
                        ElmerioArguments.PRODUCT_ID to productId,
                        ElmerioArguments.IMAGE_URL to ""
                    )
                )
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // If there are no arguments, every id and keyword stays null. That leads loadProducts
            // down the unfiltered path.
            arguments?.let {
                itemId = it.getString("item_id", null)
                // categoryId starts equal to itemId. Later tab changes alter only categoryId,
                // while itemId keeps the original argument.
                categoryId = itemId
                brandId = it.getString("brand_id", null)
                searchKeyword = it.getString("search_keyword", null)
                showAllType = it.getString("showAllType", null)
                tagIdLong = if (it.getLong("tag_id") == 0L) {
                    null
                } else {
                    it.getLong("tag_id")
                }
                tagId = it.getString("tag_id", null)
                addMargin = it.getBoolean("add_margin", false)
            }

            // Registered in onCreate with the fragment itself as lifecycle owner, so this listener
            // lasts for the fragment's whole life rather than for one view.
            parentFragmentManager.setFragmentResultListener(
                "child_cation",
                this,
                ProductsRefreshListener(this)
            )
        }

        override fun onDestroy() {
            // Filtering mode is turned off on destroy so the shared filter state does not
            // stay on after this screen is gone.
            filtersViewModel.setFiltering(false)
            super.onDestroy()
        }

        /**
         * The saved list type is loaded again on every resume, so a style changed elsewhere is
         * picked up when the user returns. The screen view is tracked on each resume as well.
         */
        override fun onResume() {
            super.onResume()
            binding?.let {
                // Launched in the fragment's scope, not the view's. The binding captured here is
                // the one present at resume time.
                lifecycleScope.launch {
                    // Applies the saved list or grid style to the products list
                    loadListType(it)
                }
            }

            analyticsEvents.trackScreenView(
                ProductsCategoryFragment::class.java.simpleName,
                "منتجات التصنيف"
            )
        }

        override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
        ) {
            super.onViewCreated(view, savedInstanceState)
            filterUtils = FilterQueryBuilder()
            // The category name load and the categories observer run only when an item_id argument
            // was given.
            itemId?.let { itemId ->
                lifecycleScope.launch {
                    loadCategoryName(itemId)
                }
                viewModel.categoriesFlow.flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                ).onEach {
                    // Rebinds only position 0 when the categories flow emits, and only while the
                    // view is at least STARTED.
                    productAdapter.notifyItemChanged(0)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }

            filtersViewModel.filterListLiveData.observe(viewLifecycleOwner) { filterList ->
                if (filtersViewModel.filteringLiveData.value == true) return@observe
                selectedFilters = filterList as ArrayList<BaseModel.Filter>?
                // A new filter selection (a Reset; the empty list that the Filter tap's and each apply's
                // setFiltering(true) set is passed over) drops the old query and restarts from page 1 before loading,
                // so filtered results replace the list instead of being appended.
                filterUtils.queryMap = LinkedHashMap()
                viewModel.pagination.currentPage = 1
                loadProducts()
            }
            // The filters applied in the filters sheet (see FilterSortSheets.showFilterSheet).
            parentFragmentManager.setFragmentResultListener(Elmerio.APPLY_FILTER, viewLifecycleOwner) { _, result ->
                FragmentHandler(this, 1).invoke(result.getParcelableArrayList<BaseModel.Filter>(Elmerio.SELECTED_FILTER_EXTRA_KEY))
            }
            viewLifecycleOwner.lifecycleScope.launch {
                flow {
                    // Emits one value: true when the parent fragment has a null or empty tag. The
                    // parent then shows its back button only in that case.
                    emit(parentFragment?.tag.isNullOrEmpty())
                }
                    .onEach { isBackButtonVisible ->
                        dispatchActionToParent(SetBackEvent(isBackButtonVisible), false)
                    }
                    .collect()
            }

            // Copied to a local so the null-and-empty check holds for the tab block.
            val categoryList = categories
            if (!categoryList.isNullOrEmpty()) {
                binding?.tabs?.apply {
                    visibility = View.VISIBLE
                    // The selection listener is attached before the tabs are added, so it is
                    // already in place for any selection that adding tabs triggers.
                    addOnTabSelectedListener(CategoryTabSelectedListener(this@ProductsCategoryFragment, 1))
                }
                binding?.tabs?.apply {
                    setSelectedTabIndicatorColor(
                        (appData.assistantBar?.categoryBar?.selectedItemColor ?: -1).toInt()
                    )
                    // Tabs are rebuilt from scratch on each onViewCreated, so a recreated view
                    // does not duplicate them.
                    removeAllTabs()
                    // The synthetic "All" tab uses id "-1" and the original itemId as its numeric
                    // id, so choosing it goes back to the starting category.
                    val allTab = StoreCategory(
                        id = "-1",
                        numId = itemId?.toLongOrNull(),
                        name = languageWords.common.elements["all"]
                    )
                    // Removing any earlier "-1" entry before inserting at index 0 keeps exactly
                    // one "All" tab first, even though the same argument list is edited again on
                    // every view.
                    categories?.removeIf { it.id == allTab.id }
                    categories?.add(0, allTab)
                    categories?.let { list ->
                        list.forEach { item ->
                            item.name?.let { name ->
                                val tab = this.newTab()
                                tab.setCustomView(
                                    context.createTabView(
                                        name,
                                        View.generateViewId(),
                                        appData.assistantBar?.categoryBar?.unselectedItemColor?.toInt()
                                            ?: getThemeColor(R.color.gray),
                                        dpToPx(3f),
                                        dpToPx(8f),
                                        FontTypeface.MEDIUM,
                                        SizeMode.WRAP,
                                        SizeMode.WRAP
                                    )
                                )
                                // The category is stored on the tab so the selection listener can
                                // read which category was chosen.
                                tab.tag = item
                                this.addTab(tab)
                            }
                        }
                    }
                    adjustTabLayout(-10)
                }
            }
        }

        /**
         * For a ChosenProducts screen, both adapters get the passed set as page 0. A null set
         * becomes an empty list. Every other mode starts the first network load.
         */
        override fun onDataReady() {
            if (showAllType == "ChosenProducts") {
                productAdapter.updateProducts(0, chosenProducts ?: arrayListOf())
                compactAdapter.updateProducts(0, chosenProducts ?: arrayListOf())
            } else {
                loadProducts()
            }
            binding?.apply {
                if (addMargin) {
                    mainView.setMarginsWithDefaults(
                        top = resources.getDimension(R.dimen.default_space)
                            .toInt()
                    )
                }
                refreshLayout.apply {
                    setColorSchemeColors(getPrimaryColor())
                    // Pull-to-refresh is disabled for the fixed ChosenProducts set, because there
                    // is nothing to reload.
                    if (showAllType != null && showAllType == "ChosenProducts") {
                        isEnabled = false
                    }
                    setOnRefreshListener(ProductsRefreshListener(this@ProductsCategoryFragment))
                }

                // The "**" key path matches every layer, so the whole loader animation is tinted
                // with the primary color.
                animation?.addValueCallback(
                    KeyPath("**"),
                    LottieProperty.COLOR_FILTER
                ) { PorterDuffColorFilter(getPrimaryColor(), PorterDuff.Mode.SRC_ATOP) }

                list.addItemDecoration(
                    SpacingDecoration(
                        aroundSpacing = dpToPx(6f)
                    )
                )
                arrangeSort?.let { arrangeSort ->
                    arrangeSort.hideSort(showAllType == "ChosenProducts" || categoryId == "offers" || brandId != null)
                    arrangeSort.setOnSortClick { openSortSheet(it) }
                    // The layout switch reports true for the list. That is mapped to 0 and the
                    // grid to 1 before being handed to FragmentHandler.
                    arrangeSort.setOnLayoutClick { isList ->
                        FragmentHandler(this@ProductsCategoryFragment, 5).invoke(if (isList) 0 else 1)
                    }
                }
                filters?.apply {
                    setOnFilterClick {
                        // This tap clears all filters and reloads from page 1.
                        resetFilters()
                    }
                    setOnFiltersClick {
                        // Filtering is set to true before the sheet opens, so the filter list
                        // observer ignores changes made while the sheet is open.
                        filtersViewModel.setFiltering(true)
                        FragmentHandler(this@ProductsCategoryFragment, 0).invoke(it)
                    }
                }
            }
        }

        /**
         * Because && binds tighter than ||, the plain query runs when both categoryId and
         * searchKeyword are null, or when categoryId is "offers". For example, categoryId "12"
         * with no keyword takes the filtered path, while categoryId null with keyword "shoes" also
         * takes the filtered path.
         */
        fun loadProducts() {
            if (categoryId == null && searchKeyword == null || categoryId == "offers") {
                viewModel.getProducts(
                    showAllType = showAllType,
                    categoryId = categoryId,
                    searchKeyword = searchKeyword,
                    tagId = tagIdLong,
                    sortKey = sortKey,
                    tagIdString = tagId,
                    productIds = productIds
                )
            } else {
                // A filter query is built only for a non-empty selection. Otherwise null is sent,
                // which asks for the category unfiltered.
                val filterQuery = if (!selectedFilters.isNullOrEmpty()) {
                    filterUtils.buildFilterQuery(categoryId, selectedFilters)
                } else {
                    null
                }
                viewModel.getProductsWithFilter(
                    categoryId = categoryId,
                    tagId = tagId,
                    sortKey = sortKey,
                    productsType = BaseProduct.ProductsType.CATEGORIES.value,
                    filterQuery = filterQuery,
                    hasProductFilters = viewModel.settingsManager.hasProductFilters()
                )
            }
        }

        /**
         * Restarts at page 1 and clears both the query builder and the selection. loadProducts
         * then sends no filter query.
         */
        private fun resetFilters() {
            viewModel.pagination.currentPage = 1
            filterUtils.queryMap = LinkedHashMap()
            selectedFilters = null
            loadProducts()
        }

        /**
         * The empty state follows only the list just received. On page 2 with no new items it
         * shows even though earlier pages are still in the adapters.
         */
        private fun showProducts(products: ArrayList<BaseProduct>) {
            binding?.apply {
                emptyState?.visibility = if (products.isNotEmpty()) View.GONE else View.VISIBLE
            }
            if (viewModel.pagination.currentPage == 1) {
                // Posted so the scroll runs after this call has passed the new page-1 data to the
                // adapters, which puts a fresh first page at the top.
                binding?.list?.post {
                    binding?.list?.scrollToPosition(0)
                }
            }
            // Both adapters get the same page number and products, so either layout is up to date.
            productAdapter.updateProducts(viewModel.pagination.currentPage, products)
            compactAdapter.updateProducts(viewModel.pagination.currentPage, products)
        }

        /** The category the filters sheet's filters belong to (FragmentHandler hands it to the sheet). */
        val filterArgs: String? get() = categoryId

        /** The cells' actions go to the tab host one level up (dispatchActionToParent's toActivity). */
        val hostViewModel: Boolean get() = false

        /**
         * Exposes the fragment-scoped filters view model to helpers that share the filter state.
         */
        val filtersSharedViewModel: FiltersSharedViewModel get() = filtersViewModel

        /** The sort the list is loaded in (the sort sheet's choice). */
        var selectedSortId: String
            get() = sortKey
            set(value) { sortKey = value }

        /**
         * Swaps entries of the given list for the already selected filters with the same label.
         */
        fun updateFilterSort(filters: ArrayList<BaseModel.Filter>) = replaceWithSelectedFilters(filters)

        /**
         * Same as the filter bar's reset: page 1, no filters, then a reload.
         */
        fun onFiltersCleared() = resetFilters()

        fun openProductSheet(product: BaseProduct) = navigateToProduct(product.id.toInt())

        /** The stored categories (CategoryNameLoader looks the category's name up there). */
        val categoriesData: StoreCategoryCache get() = categoryCache

        /** The category's name, as the title shows it (and analytics reports it). */
        var categoryName: String
            get() = categoryTitle
            set(value) { categoryTitle = value }

        /** The stored list type (ListTypeLoader reads it). */
        val listTypeDataStore: VerticalFlagProvider get() = verticalFlagProvider

        /** The one-column list, as the arrange switch's list tab shows it. */
        fun showVerticalList() = setupLinearLayout()

        /** The grid, as the arrange switch's grid tab shows it. */
        fun showHorizontalList() = setupStaggeredLayout()

        /**
         * Puts the compact adapter in a linear layout. The old pagination listener is removed
         * before the new one is added, so only one listener drives paging after repeated switches.
         */
        private fun setupLinearLayout() {
            binding?.list?.let {
                val linearLayoutManager = it.setupLinearList(compactAdapter)
                // The fixed ChosenProducts set is never paged, so no listener is added for it.
                if (showAllType != "ChosenProducts") {
                    paginationListener?.let { old -> it.removeOnScrollListener(old) }
                    it.addOnScrollListener(PaginationScrollListener(linearLayoutManager, this).also { listener -> paginationListener = listener })
                }
            }
        }

        /**
         * Puts the full product adapter in a staggered grid whose setup depends on whether the
         * device is a tablet and on the cell button style. It swaps the pagination listener the
         * same way setupLinearLayout does.
         */
        private fun setupStaggeredLayout() {
            binding?.list?.let {
                val isTablet = it.context.isTablet
                val buttonType = AppStyleConfig.productCellStyle.buttonType
                val staggeredGridLayoutManager = it.setupStaggeredGrid(productAdapter, isTablet, buttonType)
                if (showAllType != "ChosenProducts") {
                    paginationListener?.let { old -> it.removeOnScrollListener(old) }
                    it.addOnScrollListener(
                        StaggeredPaginationScrollListener(
                            staggeredGridLayoutManager,
                            this
                        ).also { listener -> paginationListener = listener }
                    )
                }
            }
        }

        override fun onActionReceived(action: UiAction) {
            super.onActionReceived(action)
            when (action) {
                is ShowLoaderEvent -> {
                    binding?.apply {
                        // Three cases: a loader request while items are shown and no refresh is
                        // running plays the animation; a loader request with no items shows the
                        // refresh spinner; a hide request stops both. A loader request during a
                        // refresh with items shown changes nothing.
                        if (!refreshLayout.isRefreshing && action.showLoader && productAdapter.products.size > 0) {
                            showAnimation()
                        } else if (action.showLoader && productAdapter.products.size == 0) {
                            refreshLayout.isRefreshing = true
                        } else if (!action.showLoader) {
                            animation?.visibility = View.GONE
                            refreshLayout.isRefreshing = false
                        }
                    }
                }

                is OnUpdateCategory -> {
                    // A new category drops the filter query and selection, clears the filter bar,
                    // and starts a fresh pagination before loading.
                    filterUtils.queryMap = LinkedHashMap()
                    selectedFilters = null
                    binding?.filters?.applySelection(
                        null,
                        false,
                        false,
                        0
                    )
                    viewModel.pagination = BaseModel.Pagination()
                    // The offers category keeps its string id "offers", so loadProducts still
                    // takes the plain path for it. Every other category uses its numeric id as a
                    // string.
                    categoryId =
                        if (action.category.id == "offers") action.category.id.toString() else action.category.numId.toString()
                    shouldResetFilters = true
                    // Filtering ends once the new category is set: the filters' observer reloads the list at once.
                    filtersViewModel.setFiltering(false)
                    loadProducts()
                }

                is OnProductsLoaded -> {
                    analyticsEvents.trackCategoryView(
                        action.productsCategory.category?.categoryID,
                        action.productsCategory.category?.categoryName
                    )
                    // The sort options are replaced, not merged, so options left over from an
                    // earlier category do not stay.
                    sortOptions.clear()
                    sortOptions.addAll(action.productsCategory.sortOptions ?: arrayListOf())
                    binding?.arrangeSort?.hideSort(sortOptions.isEmpty())
                    binding?.animation?.visibility = View.GONE
                    // The parent's title changes only for a non-empty page title. A missing or
                    // empty title leaves the previous one in place.
                    action.productsCategory.category?.pageTitle?.let { title ->
                        if (title.isNotEmpty()) {
                            dispatchActionToParent(SetTitleEvent(title), false)
                        }
                    }
                    // A null data list leaves the card and the products unchanged. An empty list
                    // hides the card and shows the empty state.
                    action.productsCategory.data?.let {
                        binding?.card?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        showProducts(it.toBaseProductList())
                    }
                    // This response carries no filters, so the filter bar is always hidden after
                    // it.
                    binding?.filters?.setFiltersVisible(false)
                }

                is OnSearchProductsLoaded -> {
                    // The category id is parsed as a number. A non-numeric id such as "offers", or
                    // no id at all, is reported as 0.
                    analyticsEvents.trackCategoryView(
                        categoryId?.toLongOrNull() ?: 0L,
                        categoryTitle
                    )
                    binding?.animation?.visibility = View.GONE
                    sortOptions.clear()
                    // Search results carry no sort options of their own, so the defaults built
                    // from the store's words are used.
                    sortOptions.addAll(defaultSortOptions)
                    binding?.arrangeSort?.hideSort(sortOptions.isEmpty())
                    binding?.card?.visibility = if (action.products.isNotEmpty()) View.VISIBLE else View.GONE
                    showProducts(action.products)
                    binding?.filters?.apply {
                        // Only the first response after a category change sets visibility from
                        // whether filters arrived. The flag is then cleared, so later pages do not
                        // hide a bar that is already shown.
                        if (shouldResetFilters) {
                            setFiltersVisible(!action.filters.isNullOrEmpty())
                            shouldResetFilters = false
                        }
                        // A non-empty list shows and fills the filter bar. An empty list still
                        // goes to setFilteredProducts, and the current selection, its active flag
                        // and its count are re-applied.
                        action.filters?.let {
                            if (it.isNotEmpty()) {
                                setFiltersVisible(true)
                                setFilters(it)
                            }
                            setFilteredProducts(it)
                            applySelection(
                                selectedFilters,
                                !selectedFilters.isNullOrEmpty(),
                                true,
                                selectedFilters?.size ?: 0
                            )
                        }
                    }
                }

                else -> {}
            }
        }

        /**
         * Edits the given list in place: each entry whose label matches a selected filter is
         * replaced by that selected instance. For example, [Color, Size] with the selection
         * [Size'] becomes [Color, Size']. With duplicate labels, the first match is used.
         */
        private fun replaceWithSelectedFilters(filters: ArrayList<BaseModel.Filter>) {
            filters.forEachIndexed { index, filter ->
                val existing = selectedFilters?.find { it.label == filter.label }
                if (existing != null) {
                    filters[index] = existing
                }
            }
        }

        /**
         * toCategoryList keeps only the StoreCategory entries, dropping nulls and any other type,
         * then flattens them.
         */
        companion object {
            /** The stored categories (as the store keeps them) with their sub-categories, as one list. */
            fun toCategoryList(stored: ArrayList<Any?>): ArrayList<StoreCategory> =
                flattenCategories(ArrayList(stored.filterIsInstance<StoreCategory>()))

            /**
             * Recursively flattens a nested category tree into a flat list.
             * Each parent category is included before its subcategories.
             */
            fun flattenCategories(source: ArrayList<StoreCategory>): ArrayList<StoreCategory> {
                // A depth-first walk that adds each parent before its children. For example, A
                // with items [A1, A2] followed by B gives [A, A1, A2, B]. The categories in the
                // result keep their own items lists.
                val result = arrayListOf<StoreCategory>()
                for (item in source) {
                    result.add(item)
                    item.items?.let { result.addAll(flattenCategories(it)) }
                }
                return result
            }
        }
    }
