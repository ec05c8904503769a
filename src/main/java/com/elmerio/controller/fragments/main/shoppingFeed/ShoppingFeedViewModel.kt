/*
 * Decodes feed responses into either a paged product list or a list of home-page components,
 * choosing the path by whether the first item has an "id" field. Product pages go into one shared
 * list that backs both the list adapter and the grid adapter. Home components are filtered and
 * then handed to the home adapter. loadProducts forwards each event from a products request to
 * onResult, so onResult must be set before results arrive for them to be seen.
 */
package com.elmerio.controller.fragments.main.shoppingFeed

import adapters.HomeAdapter
import app.productlist.ProductAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elmerio.model.ResponseListModel
import com.elmerio.model.components.HomePageModel
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.Product
import com.elmerio.model.components.ProductsCategory
import com.elmerio.model.components.enums.ComponentType
import com.elmerio.utils.BaseViewModel
import domain.FeedRepository
import events.ViewModelEvent
import extensions.toModelList
import com.hadilq.liveevent.LiveEvent
import observers.ProfileUpdateObserver
import app.home.adapter.ProductGridAdapter
import repositories.ProductsRepository

class ShoppingFeedViewModel(val repository: FeedRepository) :
    BaseViewModel() {

    var onResult: ((ViewModelEvent<*>) -> Unit)? = null

    var isProductList: Boolean? = null

    var isLoading: Boolean = false

    var isRefreshing = false

    var searchText: String? = null

    var resultLiveData: LiveData<ViewModelEvent<*>>? = null

    val messageLiveData = LiveEvent<String>()

    var sortOrder = ""

    var pagination = Pagination()

    val sortOptions: ArrayList<ProductsCategory.SortOption> = arrayListOf()


    val homeAdapter = HomeAdapter().apply {
        setHasStableIds(true)
    }

    /**
     * Both product adapters hold this same list, so any change to it must be followed by notifying
     * both of them.
     */
    val products = ArrayList<Product>()
    val productAdapter = ProductAdapter(products).apply {
        setHasStableIds(true)
    }

    val productGridAdapter = ProductGridAdapter(products).apply {
        setHasStableIds(true)
    }

    var loader = ProfileUpdateObserver(1, this)

    fun handleResponse(model: ResponseListModel<JsonObject>) {



        // Loading is cleared before the data is checked, so a null or empty response still ends
        // the loading state.
        isLoading = false

        // Null or empty data leaves the products, the home list, isProductList and pagination as
        // they were.
        model.data?.let {
            if (it.isNotEmpty()) {
                // product items carry an "id", home page components do not
                if (it.elementAt(0).has("id")) {
                    isProductList = true
                    // A response without pagination replaces the current one with a default
                    // Pagination.
                    pagination = model.pagination ?: Pagination()
                    // Page 1 replaces the list, and later pages append to it: 20 items followed by
                    // a second page of 20 gives 40.
                    if (pagination.currentPage == 1) {
                        products.clear()
                    }
                    // Each JsonObject is turned back into a string and parsed into a Product with
                    // a new Gson instance.
                    products.addAll( it.map { Gson().fromJson(it.toString(), Product::class.java) })
                     // Both adapters are notified here, since they read the same list.
                     productAdapter.notifyDataSetChanged()
                     productGridAdapter.notifyDataSetChanged()
                } else {
                    isProductList = false

                    // Components with a null type are dropped, and some types are kept only when
                    // the content they show is present.
                    val homePageItems = it.toModelList<HomePageModel>().filter {
                        it.type != null && when (it.type) {
                            ComponentType.store_features,
                            ComponentType.testimonial,
                            ComponentType.products_slider,
                            ComponentType.ordered_products,
                            ComponentType.photos_slider,
                            ComponentType.square_photos,
                            ComponentType.fixed_products -> !it.settings.items?.toList().isNullOrEmpty()


                            ComponentType.promotion, ComponentType.fixed_banner -> !it.settings.image.isNullOrEmpty()
                            // Only an explicit false keeps the counter, so a null hidden value
                            // drops it just as true does.
                            ComponentType.special_offer_counter -> it.settings.hidden == false

                            else -> true
                        }
                    }
                    // The filtered list replaces whatever the home adapter held before.
                    this.homeAdapter.setList(homePageItems)
                }
            }
        }
    }


    /**
     * Every event the products request emits goes to onResult, and it is dropped if onResult is
     * null. The observation ends when viewLifecycleOwner is destroyed.
     */
    fun loadProducts(sectionId:Int,totalsCount: Long, viewLifecycleOwner: LifecycleOwner) {

        ProductsRepository().getProducts(sectionId, totalsCount)
            .observe(viewLifecycleOwner, Observer {
                onResult?.invoke(it)
            })

    }

}
