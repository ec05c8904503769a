/*
 * Loads the wish list one page at a time and reports each page and the loader state to the screen
 * as UI actions. pagination and isFetching are read by the fragment's scroll listener to decide
 * when to call loadPage for the next page. The init block starts the first load and the collection
 * run by WishListCollectLambda, and productId publishes removed product ids to the screen.
 */
package com.elmerio.features.store.wishList

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import app.datastore.SyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.remote.CategoriesRepository
import app.util.getCursorParam
import app.elmerio.lambdas.GetWishProductsList
import app.data.ShowLoaderEvent
import app.elmerio.lambdas.WishListCollectLambda
import com.elmerio.models.toBaseProductList

class WishListViewModel(
    private val productsRepository: CategoriesRepository,
    internal val likedProductsDataStore: SyncRepository
) : BaseViewModel() {
    var pagination: BaseModel.Pagination = BaseModel.Pagination()
    var isFetching: Boolean = false
    /**
     * As a StateFlow it drops a value equal to the current one, so the same id set twice in a row
     * reaches collectors once.
     */
    internal val mutableProductId = MutableStateFlow(-1L)
    val productId = mutableProductId.asStateFlow()
    fun loadPage(page: Int? = null) {
        // A null page reloads the current page; the fragment passes currentPage + 1, using the
        // cursor from pagination.next.
        val currentPage = page ?: pagination.currentPage
        isFetching = true
        launchFlow(
            productsRepository.wishlistPage(
                currentPage,
                pagination.next.getCursorParam()
            ),
            onSuccess = {
                pagination = it?.pagination ?: BaseModel.Pagination()
                // The page goes to the screen, which replaces its list on page 1 and appends later pages.
                sendAction(GetWishProductsList(toBaseProductList(it?.data ?: arrayListOf())))
            },
            onFinal = { isFetching = false; sendAction(ShowLoaderEvent(false)) }
        )
    }
    init {
        viewModelScope.launch { this@WishListViewModel.loadPage() }
        // Products taken out of the liked list elsewhere (product screen, the list's own like) leave the list.
        viewModelScope.launch { WishListCollectLambda(this@WishListViewModel).invoke(this) }
    }
}
