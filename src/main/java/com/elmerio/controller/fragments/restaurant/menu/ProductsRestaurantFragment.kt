/*
 * Shows one category's products in a paged grid and keeps their cart quantities in step with an
 * activity-wide shared view model. The fragment arguments carry the category, its position and,
 * optionally, an already loaded first page. If that page is present it is shown; otherwise page
 * one is fetched, and scrolling asks for later pages. Every response comes back through
 * `viewModel.onResult`, which fills the adapter or opens the product details sheet. Product
 * details are cached in `ProductDetailsStore` under a key built from the product id, and that
 * cache is read before any details request.
 */
package com.elmerio.controller.fragments.restaurant.menu

import android.annotation.SuppressLint
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.elmerio.bases.NewBaseFragment
import com.elmerio.model.SharedMenuViewModel
import com.elmerio.model.StoreCategory
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.Product
import com.elmerio.model.components.ProductDetails
import com.elmerio.model.components.ProductsCategory
import com.elmerio.model.enums.FragmentFunctionType
import core.JsonParser
import databinding.FragmentProductsRestaurantBinding
import events.ViewModelEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listeners.PaginationScrollListener
import storage.ProductDetailsStore
import util.StringUtils
import app.util.isTablet

class ProductsRestaurantFragment : NewBaseFragment<FragmentProductsRestaurantBinding, ProductsRestaurantViewModel>() {

    /**
     * Replaced by a new sheet each time details are shown.
     */
    private var productDetailsSheet: RestaurantProductDetailsSheetFragment? = null

    companion object {
        const val DEFAULT_INDEX = 0

        @SuppressLint("NotifyDataSetChanged")
        private fun handleProductsCategory(fragment: ProductsRestaurantFragment, it: ProductsCategory?, forCart: Boolean) {
            val data = it?.data
            if(it != null && data != null){
                fragment.apply {
                    viewModel.isLoading = false
                    // A missing pagination resets paging to a default `Pagination`, so the
                    // next-page check in the scroll listener reads from it.
                    viewModel.pagination = it.pagination ?: Pagination()

                    if (viewModel.pagination.currentPage == 1 && !forCart)
                        sharedViewModelDelegate.currentMenu.value =
                            SharedMenuViewModel(positionDelegate, it)

                    val list = arrayListOf<Product>()
                    list.addAll(data)

                    if (viewModel.pagination.currentPage == 1)
                        viewModel.productsAdapter.items.clear()

                    viewModel.productsAdapter.apply {
                        items.addAll(list)
                        // The whole list is redrawn because items were both cleared and appended.
                        notifyDataSetChanged()
                    }
                    // Cart quantities are applied after the items are in place, so newly added
                    // rows show them too.
                    lifecycleScope.launch {
                        // update cart product quantity in products list
                        viewModel.productsAdapter.updateCart(sharedViewModelDelegate.cartProducts)
                    }
                }
            }
        }

        private fun loadProducts(fragment: ProductsRestaurantFragment, pagination: Pagination) {
            // A category with a null id or the id "offers" requests type 9, and any other category
            // requests type 8; the category is sent as its `numId` text.
            val productId = if (fragment.categoryDelegate.id == null || fragment.categoryDelegate.id == "offers") 9 else 8
            fragment.viewModel.fetchProducts(
                fragment.viewLifecycleOwner,
                categoryId = fragment.categoryDelegate.numId.toString(),
                pagination = pagination,
                productTypeId = productId,
            )
        }

        private fun showProductDetails(fragment: ProductsRestaurantFragment, productDetails: ProductDetails){
            // The sheet is shown only when a fragment manager is present. The details are saved
            // before showing, so the next click on the same product reads them from the store
            // instead of fetching again.
            fragment.fragmentManager?.let {
                fragment.productDetailsSheet = RestaurantProductDetailsSheetFragment()
                fragment.productDetailsSheet?.arguments =
                    RestaurantProductDetailsSheetFragment.ProductDetailsArguments.newArguments(StringUtils.toJson(productDetails))
                fragment.saveProductDetails(productDetails)
                fragment.productDetailsSheet?.show(it, RestaurantProductDetailsSheetFragment::class.java.simpleName)
            }
        }
    }

    private val categoryDelegate by lazy {
        // Without arguments, an empty `StoreCategory` is used.
        arguments?.getString("arg_object", "")?.let { JsonParser.fromJson(StoreCategory::class.java, it) } ?: StoreCategory() }

    private val positionDelegate by lazy { arguments?.getInt("arg_position") ?: 0 }

    /**
     * Gson returns null for an empty string, so a missing "arg_products_category" makes this null,
     * and `setUpViews` then fetches page one itself.
     */
    private val productsCategoryDelegate by lazy {
        Gson().fromJson<ProductsCategory?>(
            arguments?.getString("arg_products_category") ?: "",
            object : TypeToken<ProductsCategory>() {}.type
        )
    }

    private val sharedViewModelDelegate by lazy {
        // Scoped to the activity, so every fragment of this activity that asks for this class gets
        // the same cart state and `currentMenu`.
        ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
    }
    /**
     * Assigned in `setUpViews` before the recycler view and the scroll listener use it.
     */
    private lateinit var lManager: StaggeredGridLayoutManager

    override fun onResume() {
        super.onResume()
        binding.pRv.let {
            // The cart is re-synced only when rows are already shown, for example after returning
            // from another screen.
            if (!(it.childCount == 0)) {
                viewModel.productsAdapter.updateCart(sharedViewModelDelegate.cartProducts)
            }
        }
    }

    override fun createBinding(): FragmentProductsRestaurantBinding = FragmentProductsRestaurantBinding.inflate(layoutInflater).apply {
        listeners = this@ProductsRestaurantFragment
    }

    override fun setUpViews() {
        // Pull to refresh only hides the spinner; it reloads nothing.
        binding.refreshMenu.setOnRefreshListener {
            binding.refreshMenu.isRefreshing = false
        }

        // Two columns on tablets, one otherwise.
        lManager = StaggeredGridLayoutManager(if (context?.isTablet() == true) 2 else 1, StaggeredGridLayoutManager.VERTICAL)
        if (productsCategoryDelegate == null) {
            // Items that the view model's adapter already holds are not fetched again.
            if (viewModel.productsAdapter.items.isEmpty())
                loadProducts(this, viewModel.pagination)
        } else
            lifecycleScope.launch {
                // The preloaded page is forced to page 1 so that it replaces the items, and it is
                // passed with `forCart` true so it is not published again to `currentMenu`. The
                // fill waits 200 ms.
                productsCategoryDelegate?.pagination?.currentPage = 1
                viewModel.pagination = productsCategoryDelegate?.pagination ?: Pagination()
                delay(200L)
                handleProductsCategory(this@ProductsRestaurantFragment, productsCategoryDelegate, true)
            }

        binding.pRv.apply {
            layoutManager = lManager
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            adapter = viewModel.productsAdapter
            addOnScrollListener(object : PaginationScrollListener(lManager, 10) {
                override val isLastPage: Boolean
                    get() = viewModel.pagination.next == null
                override val isLoading: Boolean
                    get() = viewModel.isLoading

                override fun loadMoreItems() {
                    viewModel.apply {
                        // The flag is raised and the page number increased before the request. A
                        // failure in `onResult` undoes both: if page 3 fails, the page goes back
                        // to 2 and the next scroll asks for 3 again.
                        isLoading = true
                        pagination.apply {
                            currentPage += 1
                        }
                        loadProducts(this@ProductsRestaurantFragment,viewModel.pagination)
                    }
                }
            })
        }

        // A failed page load clears the loading flag and steps the page back so it can be asked
        // again; a products page fills the list and product details open the sheet.
        viewModel.onResult = { event ->
            if (event !is ViewModelEvent.Success<*> && viewModel.isLoading) {
                // A failure that arrives while no page load is running, such as a details request,
                // leaves paging unchanged.
                viewModel.isLoading = false
                viewModel.pagination.currentPage -= 1
            }
            when (val item = (event as? ViewModelEvent.Success<*>)?.item) {
                is ProductsCategory -> handleProductsCategory(this, item, false)
                is ProductDetails -> showProductDetails(this, item)
            }
        }

        viewModel.productsAdapter.onProductClick = { product ->
            if (product != null) {
                var productDetails: ProductDetails? = null
                val productDetailsStore = ProductDetailsStore()
                val result = productDetailsStore.read(requireContext(), "product_details_api${product.id!!}")
                if (result.isNotEmpty()) {
                    productDetails =
                        Gson().fromJson<ProductDetails>(JsonReader(result.reader()).apply { isLenient = true }, ProductDetails::class.java)
                }
                if (productDetails == null)
                    viewModel.fetchProducts(viewLifecycleOwner, 0, id = product.id ?: 0L)
                else
                    showProductDetails(this@ProductsRestaurantFragment,productDetails)
            } else {
                fragmentListener?.invokeFunction(FragmentFunctionType.ShowElmerioFailedToast, getLanguage().pages.products["out_of_stock"])
            }
        }

        // Each cart change re-applies quantities; the observer ends with the view lifecycle.
        sharedViewModelDelegate.cartChanged.observe(viewLifecycleOwner) {
            viewModel.productsAdapter.updateCart(sharedViewModelDelegate.cartProducts)
        }
    }

    fun saveProductDetails(productDetails: ProductDetails?) {
        // Uses the same key format that the click handler reads.
        ProductDetailsStore().save(requireContext(), productDetails!!, "product_details_api${productDetails.id!!}")
    }

    override fun getViewModelClass(): Class<ProductsRestaurantViewModel> {
        return ProductsRestaurantViewModel::class.java
    }
}
