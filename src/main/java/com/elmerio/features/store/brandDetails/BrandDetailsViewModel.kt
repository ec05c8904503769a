package com.elmerio.features.store.brandDetails

import app.elmerio.lambdas.Function0Dispatcher
import app.payment.sheet.ActionCallback
import app.remote.CategoriesRepository
import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel

/**
 * Holds the brand's paging state. The fragment reads currentPage to choose between replacing and
 * appending results.
 */
class BrandDetailsViewModel (private val productsRepository: CategoriesRepository) : BaseViewModel() {
    var pagination = BaseModel.Pagination()
    var isLoadingMore = false

    /**
     * Fetches a single page; callers advance pagination.currentPage before calling this to load
     * more.
     */
    fun fetchBrandProducts(brandId: String) {
        launchFlow(
            flow = productsRepository.fetchPage(
                pageNumber = pagination.currentPage,
                brandId = brandId
            ),
            onSuccess = ActionCallback(this, 6),
            onFinal = Function0Dispatcher(this, 3)
        )
    }
}
