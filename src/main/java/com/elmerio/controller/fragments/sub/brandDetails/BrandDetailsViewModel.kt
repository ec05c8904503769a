/*
 * Keeps brand product paging state, the product list and its adapter in one view model so they
 * outlive fragment views. loadProducts is a companion function that takes the view model
 * explicitly. It requests one page of 20 through ProductListRequest and observes the result with
 * ProductsObserver for the given lifecycle owner.
 */
package com.elmerio.controller.fragments.sub.brandDetails

import androidx.lifecycle.LifecycleOwner
import brands.BrandProductsAdapter
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.Product
import com.elmerio.utils.BaseViewModel
import com.hadilq.liveevent.LiveEvent
import events.ViewModelEvent
import handlers.ProductsObserver
import repositories.BrandRepository
import requests.ProductListRequest

class BrandDetailsViewModel(
    private val repository: BrandRepository
) : BaseViewModel() {

    val brandIdLiveData = LiveEvent<String>()
    var loadingMore: Boolean = false
    var pagination: Pagination = Pagination()
    private val products = arrayListOf<Product>()
    var onLoaded: ((ViewModelEvent<*>) -> Unit)? = null

    val adapter = BrandProductsAdapter(products).apply {
        // setHasStableIds throws once the adapter has observers, so it is set here before any
        // RecyclerView attaches.
        setHasStableIds(true)
    }

    companion object {
        fun loadProducts(
            viewModel: BrandDetailsViewModel,
            source: Int,
            brandId: String = "",
            pagination: Pagination = Pagination(),
            id: Long = 0L,
            lifecycleOwner: LifecycleOwner
        ) {
            ProductListRequest().fetchProducts(
                source = source,
                id = id,
                page = pagination.currentPage,
                brandId = brandId,
                perPage = 20
            ).observe(lifecycleOwner, ProductsObserver(1, viewModel))
        }
    }
}
