/*
 * Holds the state of the product list screen: one products list shared by both adapters, the
 * pagination object, the loading flag and a one-shot title event. The companion's loadProducts
 * sends the product request for the pagination's current page. It observes the result with a
 * ProductsObserver bound to the given lifecycle owner.
 */
package com.elmerio.controller.fragments.sub.productsCategory

import androidx.lifecycle.LifecycleOwner
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.Product
import com.elmerio.utils.BaseViewModel
import catalog.ProductsGridAdapter
import catalog.ProductsObserver
import repositories.ProductsRepository
import adapters.ProductsListAdapter
import requests.ProductRequest
import com.hadilq.liveevent.LiveEvent
import events.ViewModelEvent

class ProductsCategoryViewModel(
    val repository: ProductsRepository
) : BaseViewModel() {

    /**
     * Assigned by the fragment when its view is first created.
     */
    var uiEventHandler: ((ViewModelEvent<*>) -> Unit)? = null
    var isLoading = false
    val titleLiveData = LiveEvent<String>()
    var pagination = Pagination()
    var title = ""

    /**
     * Both adapters hold this same list, so whichever one is attached shows the same items; stable
     * ids are enabled on each.
     */
    val products = ArrayList<Product>()
    val gridAdapter = ProductsGridAdapter(products).apply {
        setHasStableIds(true)
    }

    val listAdapter = ProductsListAdapter(products).apply {
        setHasStableIds(true)
    }

    companion object {
        /**
         * query is sent as orderValue, a null tagId becomes 0, and referenceId stays 0 unless a
         * caller passes one.
         */
        fun loadProducts(
            viewModel: ProductsCategoryViewModel,
            owner: LifecycleOwner,
            orderByType: Int,
            lookingFor: String? = null,
            brandId: String = "",
            categoryId: String = "",
            query: String = "",
            referenceId: Long = 0,
            pagination: Pagination = Pagination(),
            tagId: Long? = 0L
        ) {
            ProductRequest().fetchProducts(
                orderByType = orderByType,
                referenceId = referenceId,
                categoryId = categoryId,
                currentPage = pagination.currentPage,
                brandId = brandId,
                lookingFor = lookingFor,
                orderValue = query,
                tagId = tagId ?: 0L
            ).observe(owner, ProductsObserver(viewModel))

        }
    }
}
