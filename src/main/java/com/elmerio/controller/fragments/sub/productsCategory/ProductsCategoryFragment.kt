/*
 * Shows a paged list of products for a category, brand, offers, search keyword, tag or a "show
 * all" section, and can switch between a staggered grid and a linear list. Arguments built by
 * createArguments are read back lazily. loadProducts turns them into an order type code and passes
 * the request to the view model's companion, whose result goes to a ProductsObserver. The scroll
 * listener raises the page number and loads again, while the view model's isLoading flag and
 * pagination.next decide when paging stops. Clicks, cart, wishlist and refresh actions go to
 * listener classes that receive this fragment.
 */
package com.elmerio.controller.fragments.sub.productsCategory

import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.LanguageWords
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.ProductsCategory
import com.elmerio.model.enums.FragmentFunctionType
import catalog.BookingErrorHandler
import catalog.BookingStartHandler
import catalog.BookingSuccessHandler
import catalog.BookingCompleteHandler
import catalog.GridCartListener
import catalog.GridItemClickListener
import catalog.GridLongClickListener
import catalog.ProductCartListener
import catalog.ProductItemClickListener
import catalog.ProductLongClickListener
import catalog.ProductWishlistListener
import catalog.ProductsScrollListener
import catalog.SwipeRefreshListener
import catalog.TitleObserver
import catalog.UiEventHandler
import observers.ProductCartObserver
import databinding.FragmentProductsCategoryBinding
import requests.CartRequest
import app.util.dpToPx
import extensions.setVisible
import helpers.Assertions
import helpers.StringUtils
import managers.CartManager
import app.datastore.ListType
import listeners.SortClickListener
import decorations.SpacingItemDecoration
import common.AppLogger
import common.EndlessScrollListener
import java.io.StringReader

class ProductsCategoryFragment : NewBaseFragment() {
    companion object {
        /**
         * Fallback cart id sent with the cart request when CartManager has no cart for this
         * context.
         */
        const val DEFAULT_ORDER = 0

        /**
         * Booking products go either to the auth action or to a product details flow on the view
         * model with booking handlers. Any other type, null included, goes through CartRequest
         * with the current cart id, and its result is observed with the fragment as lifecycle
         * owner. Nothing happens while the fragment has no context.
         */
        fun handleProductAction(
            fragment: ProductsCategoryFragment,
            productId: Long,
            productType: String?
        ) {
            fragment.context?.let { context ->
                if (productType == "booking") {
                    if (Assertions.isLoggedIn()) {
                        fragment.actionListener?.onAction(
                            FragmentFunctionType.OpenAuthActivity,
                            null
                        )
                    } else {
                        val viewModel = fragment.viewModel
                        viewModel.launchFlow(
                            request = viewModel.repository.getProductDetails(productId),
                            onStart = BookingStartHandler(viewModel),
                            onError = BookingErrorHandler(viewModel),
                            onSuccess = BookingSuccessHandler(viewModel, null),
                            onComplete = BookingCompleteHandler(viewModel),
                        )
                    }
                } else {
                   val viewModel = fragment.viewModel
                    CartRequest().loadCart(
                        3,
                        CartManager.instance.getCart(context)?.cartId ?: DEFAULT_ORDER.toLong(),
                        productId,
                        1,
                    )
                        .observe(fragment, ProductCartObserver(2, viewModel))
                }
            }
        }

        /**
         * Picks the add or remove message from the products page words and sends it as a success
         * toast; if actionListener is null, no toast is shown.
         */
        fun showWishlistToast(fragment: ProductsCategoryFragment, isWishlist: Boolean) {
            val messageText = if (isWishlist) StringUtils.translate(
                "add_to_wishlist",
                fragment.languageWords.pages.products
            ) else StringUtils.translate(
                "remove_from_wishlist",
                fragment.languageWords.pages.products
            )
            fragment.actionListener?.onAction(
                FragmentFunctionType.ShowElmerioSuccessToast,
                messageText
            )
        }


        /**
         * The stored title follows a fixed priority: an "offers" item id, then the latest_products
         * or most_sales section, then a non-empty search keyword, and only otherwise the given
         * title. For example, title "Shoes" with searchKeyword "red" stores "red", while itemId
         * "offers" overrides both.
         */
        fun createArguments(
            title: String? = null,
            itemId: String? = null,
            searchKeyword: String? = null,
            showAllType: String? = null,
            tagId: Long? = null,
            languageWords: LanguageWords
        ): Bundle {
            return Bundle().apply {
                var finalTitle = title

                if (itemId == "offers") {
                    finalTitle = StringUtils.translate(
                        "offers",
                        languageWords.blocks.header
                    )
                } else if (showAllType == "latest_products") {
                    finalTitle = StringUtils.translate(
                        "latest_products",
                        languageWords.blocks.home
                    )
                } else if (showAllType == "most_sales") {
                    finalTitle =
                        StringUtils.translate(
                            "most_sales",
                            languageWords.common.titles
                        )
                } else if (!searchKeyword.isNullOrEmpty()) {
                    finalTitle = searchKeyword
                }

                putString("the_title", finalTitle)
                putString("item_id", itemId)
                // brand_id is always stored as null here, so a fragment opened with these
                // arguments reads brandId as null.
                putString("brand_id", null)
                putString("search_keyword", searchKeyword)
                putString("showAllType", showAllType)
                // tag_id is stored only when one is given; the reader treats a missing value as no
                // tag.
                tagId?.let {
                    putLong("tag_id", it)
                }

            }
        }
    }

    val sortOptions = ArrayList<ProductsCategory.SortOption>()
    /**
     * Passed as lookingFor on every load, including the later pages requested by the scroll
     * listener.
     */
    var currentQuery: String? = null
    /** The list's pagination listener; a layout switch replaces it. */
    private var paginationListener: RecyclerView.OnScrollListener? = null

    private val itemId by lazy { arguments?.getString("item_id", null) }
    private val brandId by lazy { arguments?.getString("brand_id", null) }
    private val searchKeyword by lazy { arguments?.getString("search_keyword", null) }
    private val showAllType by lazy { arguments?.getString("showAllType", null) }
    /**
     * Bundle.getLong returns 0 for a missing key, so 0 is mapped to null. This means a tag id of 0
     * can't be told apart from having no tag.
     */
    private val tagId by lazy { arguments?.getLong("tag_id")?.takeIf { it != 0L } }

    override fun getMClass(): Class<ProductsCategoryViewModel> = ProductsCategoryViewModel::class.java

    /**
     * The binding receives this fragment and languageWords as variables for its layout
     * expressions.
     */
    override fun getViewBinding(): ViewBinding {
        return FragmentProductsCategoryBinding.inflate(layoutInflater).apply {
            fragment = this@ProductsCategoryFragment
            languageWords = this@ProductsCategoryFragment.languageWords
        }
    }

    override fun observeChanges() {
        super.observeChanges()
        viewModel.titleLiveData.observe(this, TitleObserver(this))
    }

    override fun onFirstViewCreated() {
        val viewBinding = binding as FragmentProductsCategoryBinding
        // The sort button stays hidden unless the list is for offers or for a brand.
        if (itemId == "offers" || brandId != null) {
            viewBinding.sortingContainer.binding.sortingView.setVisible(true)
        }

        viewBinding.swipeRefresh.apply {
            setOnRefreshListener(SwipeRefreshListener(this@ProductsCategoryFragment, this))
        }

        viewBinding.recyclerView.apply {
            // Runs only for a RecyclerView with no layout manager yet. If one is already attached,
            // the spacing decoration isn't added a second time, which would double the gaps.
            if (layoutManager == null) {
                val spacing = dpToPx(6f)
                addItemDecoration(SpacingItemDecoration(intArrayOf(spacing, spacing, spacing, spacing)))
                this@ProductsCategoryFragment.setupRecyclerView()
            }
        }

        // Both adapters wrap the view model's single products list. Each gets its own click,
        // long-click and cart listeners; only listAdapter gets a wishlist listener.
        with(viewModel) {
            listAdapter.onItemClick = ProductItemClickListener(this@ProductsCategoryFragment)
            gridAdapter.onItemClick = GridItemClickListener(this@ProductsCategoryFragment)
            listAdapter.onItemLongClick = ProductLongClickListener(this@ProductsCategoryFragment)
            gridAdapter.onItemLongClick = GridLongClickListener(this@ProductsCategoryFragment)
            uiEventHandler = UiEventHandler(this@ProductsCategoryFragment)
            listAdapter.onWishlistClick = ProductWishlistListener(this@ProductsCategoryFragment)
            listAdapter.onCartClick = ProductCartListener(this@ProductsCategoryFragment)
            gridAdapter.onCartClick = GridCartListener(this@ProductsCategoryFragment)
        }

        // Index 0 rebuilds the staggered layout with listAdapter, and index 1 builds a linear
        // layout with gridAdapter; any other index does nothing.
        viewBinding.sortingContainer.binding.tabs.argTabItemClick = { index ->
            when (index) {
                0 -> setupRecyclerView()
                1 -> with(viewBinding.recyclerView) {
                    // Old child views and the old layout manager are cleared before the linear
                    // layout is attached, and its scroll listener replaces the previous one.
                    removeAllViews()
                    layoutManager = null
                    val linearLayoutManager = LinearLayoutManager(context)
                    layoutManager = linearLayoutManager
                    adapter = viewModel.gridAdapter
                    paginationListener?.let { removeOnScrollListener(it) }
                    addOnScrollListener(ProductsScrollListener(linearLayoutManager, this@ProductsCategoryFragment).also { paginationListener = it })
                }
            }
        }

        val context = requireContext()
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The list type is stored as a JSON string and parsed leniently; a null parse result falls
        // back to Vertical.
        val listTypeJson = sharedPreferences.getString("list_type", "") ?: ""
        val reader = JsonReader(StringReader(listTypeJson))
        reader.isLenient = true
        val  listType = Gson().fromJson<ListType?>(reader, ListType::class.java) ?: ListType.Vertical


        // Only Vertical selects tab 0; every other stored type selects tab 1.
        if(listType == ListType.Vertical){
            viewBinding.sortingContainer.binding.tabs.selectTab(0)
        }else{
            viewBinding.sortingContainer.binding.tabs.selectTab(1)
        }


        viewBinding.sortingContainer.binding.sortingView.setOnClickListener(SortClickListener(4, this))
    }

    /**
     * Clears old children and the old layout manager, then attaches a staggered grid with 3
     * columns on tablets and 2 elsewhere. The previous pagination listener is removed first, so
     * each layout switch leaves a single listener paging the list instead of adding another.
     */
    fun setupRecyclerView() {
        with((binding as FragmentProductsCategoryBinding).recyclerView) {
            removeAllViews()
            layoutManager = null

            val spanCount = if (Assertions.isTablet(context)) 3 else 2
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
            layoutManager = staggeredGridLayoutManager
            adapter = viewModel.listAdapter
            paginationListener?.let { removeOnScrollListener(it) }
            addOnScrollListener(ProductsCategoryScrollListener(staggeredGridLayoutManager, this@ProductsCategoryFragment).also { paginationListener = it })
        }
    }

    fun loadProducts(
        query: String?,
        pagination: Pagination,
    ) {
        // Order type code sent with the products request
        val orderType = when {
            showAllType == "latest_products" -> 15
            showAllType == "most_sales" -> 20
            itemId != null && itemId != "offers" -> 8
            searchKeyword != null -> 6
            tagId != null -> 17
            else -> 9
        }
        // A missing brand, category or keyword is sent as an empty string; the keyword goes in as
        // query and currentQuery as lookingFor.
        ProductsCategoryViewModel.loadProducts(
            viewModel = viewModel,
            owner = viewLifecycleOwner,
            orderByType = orderType,
            lookingFor = query,
            brandId = brandId ?: "",
            categoryId = itemId ?: "",
            query = searchKeyword ?: "",
            pagination = pagination,
            tagId = tagId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (itemId != null) {
        }
        // A title already stored in the view model is sent to the host again when the fragment is
        // created.
        if(viewModel.title.isNotEmpty()) {
            actionListener?.onAction(FragmentFunctionType.SetTitle, viewModel.title)
        }
    }

    override fun onResume() {
        super.onResume()
        AppLogger.info("ProductsCategoryFragment", "منتجات التصنيف")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads only when the shared list is empty, so a view model that already holds products
        // doesn't request the first page again.
        if (viewModel.products.isEmpty()) loadProducts(currentQuery, viewModel.pagination)
    }

    /**
     * Pager for the staggered grid: it loads nothing while the view model is loading or once
     * pagination.next is null.
     */
    class ProductsCategoryScrollListener(
        layoutManager: StaggeredGridLayoutManager,
        private val fragment: ProductsCategoryFragment
    ) : EndlessScrollListener(layoutManager, 20) {

        override fun isLoading(): Boolean = fragment.viewModel.isLoading
        override fun isLastPage(): Boolean = fragment.viewModel.pagination.next == null

        override fun loadNextPage() {
            // isLoading is raised before the request, so isLoading() reports true while this page
            // is being requested.
            fragment.viewModel.isLoading = true
            val pagination = fragment.viewModel.pagination
            // The page counter is advanced in place on the view model's pagination, e.g. page 1
            // becomes 2, and that same object goes to the request.
            pagination.currentPage = pagination.currentPage + 1
            fragment.loadProducts(
                query = fragment.currentQuery,
                pagination = fragment.viewModel.pagination
            )
        }
    }
}
