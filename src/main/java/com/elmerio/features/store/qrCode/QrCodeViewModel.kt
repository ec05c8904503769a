package com.elmerio.features.store.qrCode

import com.elmerio.bases.BaseViewModel
import app.remote.CategoriesRepository
import app.data.ShowErrorMessage
import com.elmerio.models.ProductsCategory
import qrcode.CategorySelected

/**
 * Looks the codes the QR screen scans up in the products repository.
 */
class QrCodeViewModel(
    private val productsRepository: CategoriesRepository,
) : BaseViewModel() {

    /**
     * Looks a scanned code up among the store's products (the search matches a product's SKU); the
     * products found come back to the screen as CategorySelected, a failure as an error message.
     */
    fun getProductByCode(code: String) {
        request(productsRepository.searchProducts(code, null, 1), { category ->
            showLoading(false)
            setState(CategorySelected(category ?: ProductsCategory()))
        }, { error ->
            showLoading(false)
            setState(ShowErrorMessage(error))
        }, { showLoading(true) })
    }
}
