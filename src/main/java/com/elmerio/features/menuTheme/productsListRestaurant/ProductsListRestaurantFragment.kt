/*
 * Shows one store category's products in a staggered grid and pages in more as the list scrolls.
 * onDataReady either asks the view model to load products or, when a products category was passed
 * in, hands off to loadProductsList. Results arrive as GetProductsListSuccess actions: they update
 * the view model's paging, reset the list on page 1 and append the products, and a first page from
 * the network is also published to SharedViewModel. ShowLoaderEvent drives the refresh spinner and
 * GetProductDetailsSuccess opens product details. Cart changes arrive through cartChanged, and
 * onResume reapplies the shared cart items to the rows.
 */
package com.elmerio.features.menuTheme.productsListRestaurant

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.databinding2.RecyclerRefreshBinding
import com.elmerio.R
import com.elmerio.features.menuTheme.menu.SharedViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.LanguageWords
import com.elmerio.models.ProductsCategory
import com.elmerio.models.SharedMenuViewModel
import com.elmerio.models.StoreCategory
import com.elmerio.models.toBaseProductList
import dagger.hilt.android.AndroidEntryPoint
import app.datastore.CurrencyPrefsWriter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observers.ObserverWrapper
import app.menutheme.products.GetProductDetailsSuccess
import app.menutheme.products.GetProductsListSuccess
import productsactions.LoadMoreScrollListener
import app.menutheme.products.ProductsLoadCallback
import app.menutheme.products.SharedViewModelProvider
import app.menutheme.products.loadProductsList
import productsadapters.ProductsAdapter
import app.data.ShowLoaderEvent
import app.data.UiAction
import app.util.isTablet

@AndroidEntryPoint
class ProductsListRestaurantFragment : Hilt_ProductsListRestaurantFragment<RecyclerRefreshBinding, ProductsListRestaurantViewModel>() {

    /**
     * Set in onDataReady; the same instance goes to the recycler view and to the load-more scroll
     * listener.
     */
    lateinit var lManager: StaggeredGridLayoutManager

    @Inject
    lateinit var languageWords: LanguageWords

    @Inject
    lateinit var currencyDataStore: CurrencyPrefsWriter


    /**
     * Created with the fragment, not the view, so items kept here survive view recreation.
     */
    val adapter = ProductsAdapter()

    /**
     * Read lazily on first use; the !! throws if the "store_category" argument is missing.
     */
    private val storeCategoryDelegate = lazy { requireArguments().getParcelable<StoreCategory>("store_category")!! }
    /**
     * Optional; when present, onDataReady uses loadProductsList instead of loadProducts.
     */
    private val productsCategoryDelegate = lazy { requireArguments().getParcelable<ProductsCategory>("products_category") }
    /**
     * getInt returns 0 when "store_id" is absent.
     */
    private val storeIdDelegate = lazy { requireArguments().getInt("store_id") }

    val productsCategory: ProductsCategory? by productsCategoryDelegate

    private val productsListViewModel: ProductsListRestaurantViewModel by viewModels()

    private val sharedViewModel: SharedViewModel by lazy {
        // The provider's result is cast to SharedViewModel; the cast throws if it returns another
        // type.
        SharedViewModelProvider(this, 3)() as SharedViewModel
    }


    override fun createViewModel(): ProductsListRestaurantViewModel = productsListViewModel

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        if (action is ShowLoaderEvent) {
            binding?.refreshLayout?.isRefreshing = action.showLoader
        } else if (action is GetProductDetailsSuccess) {
            navigate(R.id.productDetailsFragment, bundleOf("product" to action.product))
        } else if (action is GetProductsListSuccess) {
            // A missing category or missing data ends handling without changing the loading flag
            // or the list.
            val category = action.productsCategory ?: return
            val data = category.data ?: return
            createViewModel().isLoading = false
            // With no pagination in the answer, a default Pagination replaces the stored one.
            createViewModel().pagination = category.pagination ?: BaseModel.Pagination()

            // Only a first page fetched from the network, not a cached one, is published with the
            // store id.
            if (createViewModel().pagination.currentPage == 1 && !action.isCached) {
                sharedViewModel.setMenuData(SharedMenuViewModel(storeIdDelegate.value, category))
            }

            val items = ArrayList<Any?>()
            items.addAll(data.toBaseProductList())

            // Page 1, from the first load or a pull to refresh, replaces the list; later pages
            // append to it.
            if (createViewModel().pagination.currentPage == 1) adapter.items.clear()

            // Uses the flow's current value at this moment; later symbol changes do not re-render
            // these rows.
            val currencySymbol = currencyDataStore.sarFlowA.value
            adapter.addProducts(items, languageWords, currencySymbol)

            // Launched on the view's lifecycle, so the delayed scroll is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                // After 800 ms the list scrolls up by 200 pixels (not once the list's view is gone).
                delay(800)
                binding?.recyclerView?.smoothScrollBy(0, -200)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val recyclerView = binding?.recyclerView
        // nothing is laid out yet, so there is nothing to refresh
        if (recyclerView != null && recyclerView.childCount == 0) {
            return
        }
        // Reapplies the shared cart items to the existing rows.
        adapter.setItems(sharedViewModel.cartItems)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecyclerRefreshBinding {
        return RecyclerRefreshBinding.inflate(inflater, container, false)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Set on the adapter again on each call; the adapter outlives the views.
        adapter.callback = ProductsLoadCallback(this, 0)

        // Observed with the view's lifecycle owner, so the observer goes away with the view.
        sharedViewModel.cartChanged.observe(viewLifecycleOwner, ObserverWrapper(ProductsLoadCallback(this, 1)))
    }

    override fun onDataReady() {
        val binding = binding

        binding?.run {
            // Pull to refresh loads with a fresh default Pagination rather than the stored one.
            refreshLayout.setOnRefreshListener { createViewModel().loadProducts(storeCategoryDelegate.value, BaseModel.Pagination()) }

            val context: Context? = getContext()
            lManager = StaggeredGridLayoutManager(
                if (context != null && context.isTablet()) 2 else 1,
                StaggeredGridLayoutManager.VERTICAL
            )
            if (productsCategory == null) {
                // Uses the stored pagination, so a recreated view continues from the page the view
                // model already holds.
                createViewModel().loadProducts(storeCategoryDelegate.value, createViewModel().pagination)
            } else {
                lifecycleScope.launch {
                    loadProductsList(this@ProductsListRestaurantFragment)
                }
            }



            recyclerView.run {
                layoutManager = lManager
                setHasFixedSize(true)
                // Up to 20 rows scrolled off screen are kept ready to show again without
                // rebinding.
                setItemViewCacheSize(20)
                adapter = this@ProductsListRestaurantFragment.adapter
                addOnScrollListener(LoadMoreScrollListener(this@ProductsListRestaurantFragment, lManager))
            }
        }

    }
}
