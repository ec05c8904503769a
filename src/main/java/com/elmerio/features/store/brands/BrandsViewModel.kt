/*
 * Searches brands page by page: searchBrands requests pagination.currentPage with the given text,
 * replaces pagination with the response's or defaults, sends the brands as GetBrandsSuccess, and
 * on finish clears isLoadingMore and hides the loader.
 */
package com.elmerio.features.store.brands

import app.data.ShowLoaderEvent
import brands.GetBrandsSuccess
import app.remote.CategoriesRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel

class BrandsViewModel(private val productsRepository: CategoriesRepository) : BaseViewModel() {
    var pagination = BaseModel.Pagination()
    var isLoadingMore = false

    fun searchBrands(text: String) {
        launchFlow(
            flow = productsRepository.searchBrandsFLow(
                pageNumber = pagination.currentPage,
                text = text
            ),
            onSuccess = { response ->
                pagination = response?.pagination ?: BaseModel.Pagination()
                sendAction(GetBrandsSuccess(response?.data ?: arrayListOf()))
            },
            onFinal = { isLoadingMore = false; sendEvent(ShowLoaderEvent(false)) }
        )
    }
}
