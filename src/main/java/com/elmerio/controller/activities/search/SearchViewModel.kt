/*
 * Runs product searches for the search screen and keeps paging state between calls. Each call
 * cancels the previous search and posts loading. It then fetches ten products for the current page
 * and posts the results, taking pagination from the server when the server sends one.
 */
package com.elmerio.controller.activities.search

import androidx.lifecycle.viewModelScope
import com.elmerio.model.components.Pagination
import com.elmerio.model.components.Product
import com.elmerio.utils.BaseViewModel
import utils.AppUtils
import data.ApiRepository
import errors.ErrorHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import search.SearchResultsAdapter
import com.hadilq.liveevent.LiveEvent

class SearchViewModel(val repository: ApiRepository) : BaseViewModel() {

    var pagination = Pagination()
    val products = LiveEvent<ArrayList<Product>>()
    val adapter = SearchResultsAdapter()
    var isLoadingMore = false
    private var searchJob: Job? = null

    fun searchProducts(value: String) {
        // A search still waiting for its answer is cancelled, so an older query's answer cannot
        // replace the newer one's results or paging.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            loadingState.postValue(true)
            val result = repository
                .executeAsync(
                    AppUtils.apiService().getProducts(
                        value, null, pagination.currentPage++, 10
                    )
                ).await()

            if (result.isSuccess) {
                val productResponse = result.getOrNull()
                // If the response or its pagination is null, the locally advanced page counter
                // stays in place.
                pagination = productResponse?.pagination ?: pagination
                products.postValue(productResponse?.data ?: arrayListOf())
            }
            if (result.exceptionOrNull()!=null){
                // Errors go to the shared handler together with toastMessage, and the current
                // products are left unchanged.
                ErrorHandler.handle(repository,result.exceptionOrNull() as Exception,toastMessage )
            }

            // This is reset after both a success and a handled error, so the scroll listener can
            // ask for more again.
            isLoadingMore = false
            loadingState.postValue(false)
        }
    }
}
