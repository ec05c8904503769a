/*
 * Fetches one page of brands and feeds it to both adapters that BrandsFragment displays. It keeps
 * Pagination and isLoadingMore, which the fragment's scroll listener reads and changes.
 */
package com.elmerio.controller.fragments.sub.brands

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import brands.BrandsAdapter
import brands.BrandsListAdapter
import com.elmerio.model.components.Pagination
import com.elmerio.utils.BaseViewModel
import errorhandling.handleError
import kotlinx.coroutines.launch
import network.api
import remote.ApiRepository

class BrandsViewModel(val repository: ApiRepository) : BaseViewModel() {
    val brandsAdapter = BrandsAdapter().apply {
        setHasStableIds(true)
    }
    val brandsListAdapter = BrandsListAdapter().apply {
        setHasStableIds(true)
    }
    /**
     * Replaced after each successful response by the server's pagination, or by a new one when the
     * response has none.
     */
    lateinit var pagination: Pagination

    /**
     * Set to true when brandsListAdapter's full list is still empty after a successful load.
     */
    var loadingState2 = MutableLiveData<Boolean>()

    init {
        pagination = Pagination()
    }

    var isLoadingMore = false

    fun getBrands(keyword: String) {
        viewModelScope.launch {
            // The page size is fixed at 20, and the page number is pagination.currentPage, which
            // the fragment increments before calling.
            val request = repository.safeApiCall(api.brands(keyword, pagination.currentPage, 20))
            loadingState.postValue(true)
            val result = request.await()
            result.exceptionOrNull()?.let {
                repository.handleError(it as Exception, errorMessage)
            }
            result.onSuccess { model ->
                isLoadingMore = false
                pagination = model?.pagination ?: Pagination()
                // Both adapters get the same page along with a flag that is true only when the
                // returned pagination says page 1; a null model gives an empty list and a new
                // Pagination.
                brandsAdapter.submitList(model?.data ?: arrayListOf(), pagination.currentPage == 1)
                brandsListAdapter.submitList(model?.data ?: arrayListOf(), pagination.currentPage == 1)
                loadingState2.value = brandsListAdapter.originalList.isEmpty()
            }
            loadingState.postValue(false)
        }
    }

}
