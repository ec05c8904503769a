package com.elmerio.features.store.search

import androidx.lifecycle.viewModelScope
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import kotlinx.coroutines.launch
import app.datastore.SyncRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util.StoreSettingsReader as SettingsManager
import app.remote.CategoriesRepository
import app.data.ShowErrorMessageEvent
import com.elmerio.models.ProductsCategory
import com.elmerio.models.toBaseProductList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import search.coroutines.GetSearchProductSuccess

class SearchViewModel(
    val productsRepository: CategoriesRepository,
    val settingsManager: SettingsManager,
    val likedProductsDataStore: SyncRepository,
) : BaseViewModel() {

    /**
     * Replaced as pages load; read together with isLoading so a page is not requested twice.
     */
    var pagination = BaseModel.Pagination()
    var isLoading = false

    /**
     * The flow starts at -1, a value no real query update carries, so collectors can tell that
     * nothing has been searched yet.
     */
    val queryFlow = MutableStateFlow(-1L)
    private val queryText = MutableStateFlow("")

    /**
     * The text to search for: sent again when it changes and when the liked products change; the
     * empty field the screen opens with is not searched.
     */
    val queryState: Flow<String> = combine(queryText, queryFlow.asStateFlow()) { text, _ -> text }.filter { it.isNotEmpty() }

    /** The same flag as isLoading, under the name the screen uses for paging. */
    var isLoadingMore: Boolean by this::isLoading

    /** The sort options of the last search answer that carried any, for answers without them. */
    val defaultSortOptions = arrayListOf<ProductsCategory.SortOption>()

    fun onQueryChanged(text: String) {
        queryText.value = text
    }

    /**
     * Searches page [page] (counted from 0) of the products for [query], sorted by [sort], with the
     * filter params given; the screen gets GetSearchProductSuccess.
     */
    fun searchProducts(query: String, sort: String?, page: Int, filterQuery: LinkedHashMap<String, String>?) {
        isLoading = true
        val params = linkedMapOf("filterable" to "1")
        filterQuery?.let { params.putAll(it) }
        request(productsRepository.getProducts("search", listOf(query), sort, page + 1, params), { response ->
            isLoading = false
            val answer = response ?: return@request
            pagination = (answer.pagination ?: BaseModel.Pagination()).copy(currentPage = pagination.currentPage)
            val sortOptions = answer.sortOptions ?: arrayListOf()
            if (sortOptions.isNotEmpty()) defaultSortOptions.apply { clear(); addAll(sortOptions) }
            sendAction(GetSearchProductSuccess(answer.data?.toBaseProductList() ?: arrayListOf(), answer.filters, sortOptions))
        }, onError = {
            isLoading = false
            sendAction(ShowErrorMessageEvent(it))
        })
    }

    init {
        // Collects search updates for the lifetime of the view model
        viewModelScope.launch {
            // Each change of the liked products is passed on, so the results are searched again.
            likedProductsDataStore.lastSyncFlow().collect { queryFlow.value = it }
        }
    }
}
