/*
 * Holds the paging state and the products adapter that the fragment drives. `fetchProducts` starts
 * a `ProductsRepository` request, observes its `LiveData` with the given owner and passes each
 * event to `onResult`, which the fragment must set before any result arrives.
 */
package com.elmerio.controller.fragments.restaurant.menu

import adapters.ProductsRestaurantAdapter
import androidx.lifecycle.LifecycleOwner
import com.elmerio.model.components.Pagination
import com.elmerio.utils.BaseViewModel
import events.ViewModelEvent
import repository.ProductsRepository

class ProductsRestaurantViewModel : BaseViewModel() {

    var onResult: ((ViewModelEvent<*>) -> Unit)? = null
    /**
     * Set to true by the fragment before a next-page request, and cleared on success or failure.
     */
    var isLoading: Boolean = false
    /**
     * Only `currentPage` is read here; the fragment also uses `next` to detect the last page.
     */
    var pagination: Pagination = Pagination()
    val productsAdapter: ProductsRestaurantAdapter = ProductsRestaurantAdapter()

    fun fetchProducts(
        owner: LifecycleOwner,
        productTypeId: Int,
        search: String? = null,
        brandId: String = "",
        categoryId: String = "",
        query: String = "",
        id: Long = 0L,
        pagination: Pagination = Pagination()
    ) {
        // The page size is fixed at 10, and a caller that passes no pagination gets page 1 of a
        // default `Pagination`.
        ProductsRepository()
            .getProducts(
                productTypeId,
                id,
                categoryId,
                pagination.currentPage,
                brandId,
                query,
                10,
                search
            ).observe(owner) { onResult?.invoke(it) }
    }

}
