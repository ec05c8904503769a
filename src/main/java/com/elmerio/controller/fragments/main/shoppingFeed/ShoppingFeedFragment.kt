/*
 * Shows a home feed that switches between a home-page list, a product list or grid, and a brands
 * sub-fragment, driven by "navigationEvents" broadcasts received between onStart and onStop. On
 * the first view creation it seeds the view model from a cached home response, wires both recycler
 * views, every adapter callback and pull-to-refresh, then calls loadItems. loadItems either
 * observes a product query or asks the view model for a home page, depending on
 * viewModel.isLoading. The companion helpers handle cart, wishlist, page and product-detail
 * actions and send guests to the auth screen through actionListener. The pieces share their state
 * through the view model: pagination.currentPage, sortOrder, searchText, isLoading, isProductList
 * and isFetchingLoading.
 */
package com.elmerio.controller.fragments.main.shoppingFeed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.appTool.layoutsManager.PreCachingLayoutManager
import com.elmerio.bases.NewBaseFragment
import com.elmerio.batonia.R
import com.elmerio.controller.fragments.sub.brands.BrandsFragment
import com.elmerio.controller.fragments.sub.productsCategory.ProductsCategoryFragment
import com.elmerio.model.ResponseListModel
import com.elmerio.model.enums.FragmentFunctionType
import java.io.StringReader
import cache.ApiCache
import databinding.FragmentShoppingFeedBinding
import decorations.EdgeSpacingItemDecoration
import decorations.GridSpacingItemDecoration
import decorations.LinearSpacingItemDecoration
import app.util.dpToPx
import extensions.setGone
import helpers.AppLogger
import navigation.NavigationHelper
import preferences.AdsStore
import preferences.CartStore
import app.datastore.ListType
import repositories.ProductRepository
import utils.isGuest
import app.util.isTablet

class ShoppingFeedFragment : NewBaseFragment<ShoppingFeedViewModel, FragmentShoppingFeedBinding>() {

    /**
     * Starts as two vertical spans; onFirstViewCreated replaces it with three spans on tablets,
     * and the scroll listener reads the replacement.
     */
    private var layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    companion object {
        // Queries the product by id with type 0 and opens details only when the observed response
        // has non-null data. Observation is bound to the fragment's lifecycle, so an emission
        // after the fragment is destroyed opens nothing.
        fun openProductDetails(fragment: ShoppingFeedFragment, itemId: Long){
            ProductRepository()
                .getProducts(
                    type = 0,
                    productId = itemId
                )
                .observe(fragment) { response ->
                    response.data?.let { NavigationHelper.openProductDetails(fragment, it) }
                }
        }

        // The title is always empty and page_id is passed as given; callers holding Long ids
        // convert them with toString first.
        fun openPage(fragment: ShoppingFeedFragment, itemId: String){
            val bundle = Bundle()
            bundle.putString("the_title", "")
            bundle.putString("page_id", itemId)
            NavigationHelper.openPageDetails(fragment, bundle)
        }

        // Guests are sent to the auth screen and the view model is not called. Otherwise the view
        // model gets 12 when isFavorite is true and 13 when it is false, with the fragment as
        // lifecycle owner. Callers differ in what they pass as isFavorite: some pass the item's
        // current wishlist state and others pass its negation.
        fun toggleWishlist(fragment: ShoppingFeedFragment,itemId: Long, isFavorite: Boolean) {
            if (!isGuest()) {
                fragment.viewModel.toggleWishlist(if (isFavorite) 12 else 13, itemId, fragment)
            } else {
                fragment.actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
            }
        }

        // Returns without doing anything when the fragment has no context. Only the "booking" cart
        // type asks for login; any other value, including null, adds quantity 1 to the stored
        // cart, and cartId falls back to 0L when no cart is stored.
        fun handleCartAction(fragment: ShoppingFeedFragment,productId: Long, cartType: String?) {
            (fragment.context ?: return).apply {

                if (cartType == "booking") {
                    if (isGuest()) {
                        fragment.actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
                    } else {
                        fragment.viewModel.bookProduct(productId)
                    }
                } else {
                    fragment.viewModel.addToCart(
                        cartId = CartStore.getInstance().getCart(this)?.cartId ?: 0L,
                        productId = productId,
                        quantity = 1,
                        lifecycleOwner = fragment
                    )
                }
            }
        }

        /**
         * Shows the wishlist result message as a toast
         */
        fun showWishlistToast(fragment: ShoppingFeedFragment, isFavorite: Boolean){
            // Picks the "add_to_wishlist" text when isFavorite is true, otherwise
            // "remove_from_wishlist", and sends it as the success-toast payload.
            fragment.actionListener?.onAction( FragmentFunctionType.ShowElmerioSuccessToast,
                if (isFavorite) fragment.languageWords.pages.products["add_to_wishlist"]
                else fragment.languageWords.pages.products["remove_from_wishlist"]
            )
        }
        // Index 0 has two uses: on the products header tabs it sets isProductList to true, and as
        // the tap_position extra it returns the receiver to the home feed.
        private const val DEFAULT_INDEX = 0
    }
    override fun getViewModelClass() = ShoppingFeedViewModel::class.java

    /**
     * Hands the fragment and languageWords to the binding so the layout's data-binding expressions
     * can reference them.
     */
    override fun createBinding(): ViewBinding {
        return FragmentShoppingFeedBinding.inflate(layoutInflater).apply {
            this.view = this@ShoppingFeedFragment
            this.languageWords = this@ShoppingFeedFragment.languageWords
        }
    }

    override fun onDestroyView() {
        // Sends false to undo the SetUpActionBar true sent in onStart and before opening search.
        actionListener?.onAction( FragmentFunctionType.SetUpActionBar, false)

        super.onDestroyView()
    }

    override fun onStart() {
        // An ad is shown only if its pages contain "all" or "home" (a null pages list skips it)
        // and its closeIn does not contain "home". currentPage is set to "home" before the ad is
        // dispatched.
        context?.let { mContext ->
            AdsStore.getInstance().getAds(mContext).forEach { ad ->
                if ((ad.pages?.contains("all") == true ||
                    ad.pages?.contains("home") == true).not()
                ) {
                    // Works like continue: this skips only the current ad, not the rest of the
                    // loop.
                    return@forEach
                }

                if ((ad.closeIn.contains("home")).not()) {
                    ad.currentPage = "home"
                    actionListener?.onAction( FragmentFunctionType.ShowAd, ad)
                }
            }
        }
        // Registered as not exported, so only broadcasts from this app with action
        // "navigationEvents" reach the receiver. Every onStart registers again, so the unregister
        // in onStop must stay paired with it.
        context?.let { mContext ->
            ContextCompat.registerReceiver(
                mContext,
                navigationReceiver,
                IntentFilter("navigationEvents"),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        actionListener?.onAction( FragmentFunctionType.SetUpActionBar, true)
        actionListener?.onAction( FragmentFunctionType.SetLogo, null)

        super.onStart()
    }

    override fun onStop() {
        // Also asks the host to hide any ad that onStart may have shown.
        context?.unregisterReceiver(navigationReceiver)
        actionListener?.onAction(FragmentFunctionType.HideAd, null)
        super.onStop()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // When a message arrives while the home list has no rows, the fetching flag is cleared.
        // Without this, the product grid's scroll listener, which waits for isFetchingLoading to
        // be false, would never request another page.
        viewModel.messageLiveData.observe(this) { (message, _) ->
            if (binding.rvHomePage.childCount == 0) {
                viewModel.isFetchingLoading.set(false)
            } else Unit
        }
    }

    override fun onFirstViewCreated() {
        // The whole setup runs only while isProductList is null. Once a header tab sets it to true
        // or false, a later call skips everything, including the initial loadItems.
        if(viewModel.isProductList == null) {
            // Reads the cached response stored under "home_page_api". json is null when the
            // fragment has no view context, and it is still wrapped and passed to handleResponse.
            val json = view?.context?.let { ApiCache(it).get(com.google.gson.j_2::class.java, "home_page_api") }
            viewModel.handleResponse(ResponseListModel(json))

            binding.rvProducts.apply {
                // An empty decoration list serves as a once-only marker, so decorations, layout
                // manager, adapter and scroll listener are attached together exactly once per
                // view.
                if(itemDecorationCount == 0) {
                    val topSpacing = dpToPx(8f)
                    val sideSpacing = dpToPx(6f)
                    addItemDecoration(EdgeSpacingItemDecoration(intArrayOf(0, topSpacing, sideSpacing, sideSpacing)))
                    addItemDecoration(GridSpacingItemDecoration(dpToPx(8f)))

                    // The column count is chosen here: 3 on tablets, 2 otherwise. The field is
                    // assigned before the RecyclerView so both refer to the same instance.
                    this@ShoppingFeedFragment.layoutManager =
                        StaggeredGridLayoutManager(if (context.isTablet()) 3 else 2, StaggeredGridLayoutManager.VERTICAL)
                    layoutManager = this@ShoppingFeedFragment.layoutManager

                    adapter = viewModel.productAdapter

                    // Captured once, so the listener keeps using this manager even if the field is
                    // reassigned later.
                    val manager = this@ShoppingFeedFragment.layoutManager
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            // Loads the next page once the last grid item becomes visible
                            val lastVisible = manager.findLastVisibleItemPositions(null).maxOrNull() ?: return
                            // findLastVisibleItemPositions returns one position per span, and the
                            // maximum is the last visible item. With itemCount 20 and spans
                            // showing [18, 19], 19 == 20 - 1, so a downward scroll with no fetch
                            // in progress requests the next page.
                            if (dy > 0 && lastVisible == manager.itemCount - 1 && !viewModel.isFetchingLoading.get()) {
                                // The page is incremented before loading, because the
                                // product-query branch of loadItems reads pagination.currentPage
                                // directly rather than its parameter.
                                viewModel.pagination.currentPage = viewModel.pagination.currentPage + 1
                                loadItems(viewModel.pagination.currentPage, viewModel.sortOrder, viewModel.searchText)
                            }
                        }
                    })
                }
            }

            // Tab 0 sets isProductList to true and any other tab sets it to false; the receiver
            // reads this flag to pick which container to show.
            binding.productsHeader.binding.tabs.argTabItemClick = { position -> viewModel.isProductList = position == DEFAULT_INDEX }

            binding.productsHeader.binding.btnFilter.setOnClickListener {
                actionListener?.onAction(FragmentFunctionType.openFilterPage,null)
            }
            binding.rvHomePage.apply {
                if(itemDecorationCount == 0) {
                    // The home list uses a pre-caching layout manager with a 60-view cache, a 4dp
                    // edge spacing and 16dp spacing between items.
                    layoutManager = PreCachingLayoutManager(context)
                    setItemViewCacheSize(60)
                    adapter = viewModel.homeAdapter
                    addItemDecoration(EdgeSpacingItemDecoration(intArrayOf(dpToPx(4f), 0, 0, 0)))
                    addItemDecoration(LinearSpacingItemDecoration(dpToPx(16f)))
                }
            }
            // The callback carries an (action, item) pair. addToCart uses the item's cartType,
            // like passes whether the item is already on the wishlist, clickTab opens the item's
            // category by title and id, and pageId and productId open by itemId. Other actions are
            // ignored.
            viewModel.homeAdapter.onItemAction = { (action,index) ->
                when (action) {
                    HomeItemsAdapter.CallBack.addToCart -> { handleCartAction(this,index.itemId, index.optionsConfig?.cartType) }

                    HomeItemsAdapter.CallBack.like -> { toggleWishlist(
                        this,
                        index.itemId,
                        index.details?.isOnWishlist == true
                    ) }

                    HomeItemsAdapter.CallBack.clickTab -> {
                        NavigationHelper.openProductsCategory(this,
                            ProductsCategoryFragment.createArguments(
                                categoryTitle = index.title,
                                categoryId = index.itemId.toString(),
                                languageWords = languageWords
                            )
                        )
                    }

                    HomeItemsAdapter.CallBack.pageId -> openPage(this, index.itemId.toString())

                    HomeItemsAdapter.CallBack.productId -> {
                        openProductDetails(this,index.itemId)

                    }

                    else -> {}
                }
            }

            // Only the search action reacts. It shows the action bar, then opens search; the value
            // the callback supplies becomes both the category title and storeSearch.
            viewModel.homeAdapter.onSearchAction = { (action,_) ->
                if (action == HomeItemsAdapter.CallBack.search) {
                    actionListener?.onAction( FragmentFunctionType.SetUpActionBar, true)
                    openSearchFragment(this,actionListener) {
                        NavigationHelper.openProductsCategory(this,
                            ProductsCategoryFragment.createArguments(
                                categoryTitle = it,
                                storeSearch = it,
                                languageWords = languageWords
                            )
                        )
                    }
                }
            }

            // Loading is reported as false while pull-to-refresh is spinning, so the host's loader
            // never shows on top of the refresh indicator.
            viewModel.homeAdapter.loader = { isLoading ->
                actionListener?.onAction( FragmentFunctionType.ShowLoading, isLoading && !binding.swipeRefresh.isRefreshing)
            }
            viewModel.homeAdapter.onItemClick = {(action,index) ->
                when (action) {
                    HomeItemsAdapter.CallBack.clickTab -> {
                        NavigationHelper.openProductsCategory(this,
                            ProductsCategoryFragment.createArguments(
                                categoryTitle = index.title,
                                categoryId = index.itemId.toString(),
                                languageWords = languageWords
                            )
                        )
                    }

                    HomeItemsAdapter.CallBack.productId -> openProductDetails(this,index.itemId)

                    else -> {}
                }
            }

            // The item is looked up in itemsResponse by itemId. isFavorite is true only when the
            // item is found and isOnWishlist is false; an item that is missing, or whose flag is
            // null, gives false.
            viewModel.homeAdapter.onFavoriteClick = homeAdapterFavorite@{ (_,index) ->
                if (isGuest()) return@homeAdapterFavorite actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
                val item = index.itemsResponse?.find { it.id == index.itemId }
                toggleWishlist(
                    this,
                    index.itemId,
                    isFavorite = item?.isOnWishlist == false
                )
            }
            // like repeats the favorite lookup above. productId looks up the item in
            // itemsResponse: a "grouped" item opens its details, any other type goes to the cart
            // with options["cart_type"], and a null id stops without action.
            viewModel.homeAdapter.onItemControl = { (action,index) ->
                when (action) {
                    HomeItemsAdapter.CallBack.like ->
                        if (isGuest()) actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
                        else {
                            val item = index.itemsResponse?.find  { it.id == index.itemId }
                            toggleWishlist(
                                this,
                                index.itemId,
                                isFavorite = item?.isOnWishlist == false
                            )
                        }

                    HomeItemsAdapter.CallBack.productId -> index.itemsResponse?.find  { it.id == index.itemId }?.let {
                        if (it.type?.key != "grouped") {
                            handleCartAction(this,
                                it.id ?: return@let,
                                it.options?.get("cart_type")
                            )
                        } else {
                            openProductDetails(this,it.id)
                        }
                    }
                    else -> {}
                }
            }
            // Each wishlist change reported by the home adapter becomes a toast through
            // showWishlistToast.
            viewModel.homeAdapter.onWishlistChanged = { isFavorite ->
                showWishlistToast(this, isFavorite)
            }
            // The web payload is confId, "~" and the localized question title; for example, confId
            // "55" gives "55~" followed by the title. Guests go to auth instead.
            viewModel.homeAdapter.onQuestionClick = { index ->
                if (!isGuest()) actionListener?.onAction(
                     FragmentFunctionType.OpenWebDirect,
                    index.confId + "~"+ languageWords.mobileApp.strings["title_chrome_question_holder"]
                )
                else actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
            }
            viewModel.homeAdapter.onPageClick = { pageId ->
                openPage(this, pageId)
            }
            // A refresh marks fetching, clears isProductList and restarts at page 1, then reloads
            // in whichever mode isLoading currently selects. With isProductList null, a later tap
            // on tab 0 shows the home list.
            binding.swipeRefresh.setOnRefreshListener {
                viewModel.isFetchingLoading.set(true)
                viewModel.isProductList = null
                viewModel.pagination.currentPage = 1
                loadItems(viewModel.pagination.currentPage, viewModel.sortOrder, viewModel.searchText)
            }

            // A "grouped" product opens its details. Any other type goes to handleCartAction with
            // a null cartType, which takes the add-to-cart path, never booking.
            viewModel.productAdapter.onCartClick = {(itemType,itemId) ->
                if (itemType?.key == "grouped"){
                    openProductDetails(this,itemId)
                } else {
                    handleCartAction(this,itemId,null)
                }
            }

            // The grid adapter's cart click follows the same rule as the list adapter above.
            viewModel.productGridAdapter.onCartClick = {(itemType,itemId) ->
                if (itemType?.key == "grouped"){
                    openProductDetails(this,itemId)
                } else {
                    handleCartAction(this,itemId, null)
                }
            }
            // The checked state is passed straight through as isFavorite.
            viewModel.productGridAdapter.onFavoriteChecked = {(isChecked,itemId) ->
                toggleWishlist(
                    this,
                    itemId,
                    isFavorite = isChecked
                )
            }
            // Only "grouped" items react to a plain item click here; other items get no action
            // from this callback.
            viewModel.productAdapter.onItemClick = {item -> if (item.type?.key == "grouped"){
                openProductDetails(this,item.id)}
            }

            // The payload is the product id, "~" and the localized "write_your_review" text;
            // guests go to auth.
            viewModel.productAdapter.onRateClick = {productId ->
                if (!isGuest()) actionListener?.onAction( FragmentFunctionType.OpenWebDirect, "$productId~"+languageWords.mobileApp.strings["write_your_review"])
                else actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
            }
            viewModel.productGridAdapter.onFavoriteClick = {(isFavorite,itemId)->
                toggleWishlist(
                    this,
                    itemId,
                    isFavorite = isFavorite
                )
            }

            viewModel.productGridAdapter.onRateClick = { itemId ->
                if (!isGuest()) actionListener?.onAction( FragmentFunctionType.OpenWebDirect,"$itemId~"+languageWords.mobileApp.strings["write_your_review"])
                else actionListener?.onAction( FragmentFunctionType.OpenAuthActivity, null)
            }

            viewModel.productAdapter.onFavoriteClick = {(isFavorite,itemId)->
                toggleWishlist(
                    this,
                    itemId,
                    isFavorite = isFavorite
                )
            }
            // Every result stops the pull-to-refresh spinner, whichever branch of loadItems
            // produced it.
            viewModel.onResult = {
                binding.swipeRefresh.isRefreshing = false
            }

            // The first load uses whatever page, sort order and search text the view model already
            // holds.
            loadItems(viewModel.pagination.currentPage,viewModel.sortOrder,viewModel.searchText)
        }
    }

    /**
     * In product mode (viewModel.isLoading true), the loader is detached from the previous
     * LiveData before it is replaced, so an older query can no longer feed it. sortOrder is sent
     * as categoryId with type 9 for "offers" and 8 otherwise, and the page comes from
     * viewModel.pagination. In home mode, loadHomePage receives currentPage.
     */
    private fun loadItems(
        currentPage: Int,
        orderType: String,
        searchKey: String?
    ) {
        if (viewModel.isLoading) {
            viewModel.resultLiveData?.removeObserver(viewModel.loader)
            viewModel.resultLiveData = ProductRepository().getProducts(
                type = if(orderType == "offers") 9 else 8,
                categoryId = orderType,
                page = viewModel.pagination.currentPage,
                searchKey = searchKey
            )
            viewModel.resultLiveData?.observe(this,viewModel.loader)
        } else {
            viewModel.loadHomePage(currentPage, this)
        }
    }

    /**
     * Handles two kinds of broadcast. When is_from_ass_bar is true, it switches the feed between
     * home, product and brands views by tap_position and item_id; otherwise it navigates according
     * to actionName.
     */
    private val navigationReceiver: BroadcastReceiver =object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val fromAdapter = intent.getBooleanExtra("is_from_ass_bar", false)
            if(fromAdapter){
                // Every tab tap restarts paging at page 1.
                viewModel.pagination.currentPage = 1
                // A missing tap_position counts as 0. Tab 0 leaves product mode and hides brands
                // and the empty state, then shows the products container only when isProductList
                // is exactly true; false or null shows the home list.
                if (intent.getIntExtra("tap_position", DEFAULT_INDEX) == DEFAULT_INDEX) {
                    viewModel.isLoading = false
                    // setGone(true) hides the view, setGone(false) shows it
                    binding.brandContainer.setGone(true)
                    binding.shoppingFeedEmptyState.setGone(true)
                    if (viewModel.isProductList == true) {
                        binding.productsContainer.setGone(false)
                        binding.rvHomePage.setGone(true)
                        binding.swipeRefresh.isEnabled = true
                    } else {
                        binding.productsContainer.setGone(true)
                        binding.rvHomePage.setGone(false)
                        binding.swipeRefresh.isEnabled = true
                    }
                } else {
                    // A missing item_id gives an empty sortOrder, which is still treated as a
                    // product query. Only "brands" takes the other branch.
                    viewModel.sortOrder = intent.getStringExtra("item_id") ?: ""
                    if (viewModel.sortOrder != "brands") {
                        val gson = Gson()
                        // The saved list_type is parsed leniently. A missing or empty preference,
                        // or any result that parses to null, falls back to Vertical and selects
                        // tab 0; any other type selects tab 1.
                        val jsonS = PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("list_type", "") ?: ""
                        val reader = JsonReader(StringReader(jsonS))
                        reader.isLenient = true
                        val status: ListType? = gson.fromJson(reader, ListType::class.java)
                        if ((status ?: ListType.Vertical) == ListType.Vertical) {
                            binding.productsHeader.binding.tabs.selectTab(0)
                        } else {
                            binding.productsHeader.binding.tabs.selectTab(1)

                        }
                        // isLoading must be true before loadItems so that it builds a product
                        // query instead of loading the home page.
                        viewModel.isLoading = true
                        binding.productsContainer.setGone(false)
                        binding.brandContainer.setGone(true)
                        binding.rvHomePage.setGone(true)
                        binding.swipeRefresh.isEnabled = true

                        loadItems(
                            viewModel.pagination.currentPage,
                            viewModel.sortOrder,viewModel.searchText
                        )
                    } else {
                        // BrandsFragment is added only if the container is empty, so repeated taps
                        // reuse it. Pull-to-refresh is disabled while brands are shown.
                        if (childFragmentManager.findFragmentById(R.id.brand_container) == null) {
                            childFragmentManager.beginTransaction().replace(R.id.brand_container, BrandsFragment(), null).commit()
                        }
                        binding.swipeRefresh.isEnabled = false
                        binding.productsContainer.setGone(true)
                        binding.brandContainer.setGone(false)
                        binding.rvHomePage.setGone(true)
                    }
                }
            }else{
                // The when has no else branch, so an unknown or missing actionName does nothing.
                when (intent.getStringExtra("actionName")) {
                    "productDetails" -> {

                        // A missing product_id extra becomes 0, which is then requested like any
                        // other id.
                        val productId: Long = intent.getLongExtra("product_id", 0)
                        openProductDetails(this@ShoppingFeedFragment,productId)
                    }

                    "orders" -> {
                        NavHostFragment.findNavController(this@ShoppingFeedFragment)
                            .navigate(
                                R.id.action_global_ordersListFragment,
                                Bundle().apply {
                                    // The localized "orders" title is passed as the_title to the
                                    // global action.
                                    putString("the_title", languageWords.common.titles["orders"] as String)
                                },
                                null)
                    }
                    "loyalty" -> {
                        NavHostFragment.findNavController(this@ShoppingFeedFragment)
                            .navigate(
                                R.id.action_global_loyaltyProgramFragment,
                                Bundle().apply {
                                    putString("the_title",languageWords.common.titles["loyalty_program"] as String)
                                },
                                null)
                    }
                    "brands" ->{
                        NavigationHelper.openBrands(this@ShoppingFeedFragment, Bundle().apply {
                            putString("the_title",
                                languageWords.common.titles["brands"] as String)
                        })
                    }
                    "wish_list" -> {
                        NavHostFragment.findNavController(this@ShoppingFeedFragment)
                            .navigate(
                                R.id.action_global_favoritesListFragment,
                                Bundle().apply {
                                    putString("the_title", languageWords.common.titles["wishlist"] as String)
                                },
                                null)
                    }
                    "pageInfo" -> {
                        // A missing page_id extra becomes 0 and is opened as the page "0".
                        val pageId: Long = intent.getLongExtra("page_id", 0)
                        openPage(this@ShoppingFeedFragment,pageId.toString())
                    }

                    "rating" -> NavigationHelper.openRating(this@ShoppingFeedFragment)

                    "profile" -> NavigationHelper.openProfile(this@ShoppingFeedFragment)

                    "productsCategory" -> {
                        // An item_id extra takes priority: it is logged and opens the category by
                        // id. Without it, search_keyword opens search results, and without both
                        // nothing happens.
                        if (intent.getStringExtra("item_id") != null) {
                            intent.getStringExtra("item_id")?.let {
                                AppLogger.log(
                                    it,
                                    "القائمة الجانبية"
                                )

                                NavigationHelper.openProductsCategory(this@ShoppingFeedFragment,
                                    ProductsCategoryFragment.createArguments(
                                        categoryId = it,
                                        languageWords = languageWords
                                    )
                                )
                            }
                        } else {
                            // The title comes from the "search_about" template with ":word"
                            // replaced; for example, keyword "shoes" turns ":word" into "shoes".
                            // The keyword also becomes storeSearch.
                            intent.getStringExtra("search_keyword")?.let { searchKeyword ->
                                NavigationHelper.openProductsCategory(this@ShoppingFeedFragment,
                                    ProductsCategoryFragment.createArguments(
                                        categoryTitle = (languageWords.mobileApp.strings["search_about"] as String).replace(
                                            ":word",
                                            searchKeyword
                                        ),
                                        storeSearch = searchKeyword,
                                        languageWords = languageWords
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
