/*
 * Loads one page of a brand's products and hands it to the fragment as a GetBrandProductsSuccess
 * action.
 */
package com.elmerio.features.store.brandDetails

import app.brand.details.GetBrandProductsSuccess
import app.data.ShowLoaderEvent
import app.remote.CategoriesRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.toBaseProductList

class BrandDetailsViewModel (private val productsRepository: CategoriesRepository) : BaseViewModel() {
    /**
     * The page requested is whatever currentPage holds; each success replaces it with the server's
     * pagination, or defaults when none comes back.
     */
    var pagination = BaseModel.Pagination()
    var isLoadingMore = false

    fun fetchBrandProducts(brandId: String) {
        // onFinal clears isLoadingMore and hides the loader after each request, including failed
        // ones.
        launchFlow(
            flow = productsRepository.fetchPage(
                pageNumber = pagination.currentPage,
                brandId = brandId
            ),
            onSuccess = { details ->
                pagination = details?.pagination ?: BaseModel.Pagination()
                val list = details?.data ?: arrayListOf()
                sendAction(GetBrandProductsSuccess(products = list.toBaseProductList(), brand = details?.brand))
            },
            onFinal = { isLoadingMore = false; sendEvent(ShowLoaderEvent(false)) }
        )
    }
}
