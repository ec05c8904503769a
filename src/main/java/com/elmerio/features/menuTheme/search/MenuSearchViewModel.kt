/*
 * Runs product searches for MenuSearchFragment, which shares this view model with its parent.
 */
package com.elmerio.features.menuTheme.search

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import app.search.products.ProductSearchHandler
import app.remote.CategoriesRepository

class MenuSearchViewModel(
    val productsRepository: CategoriesRepository,
) : BaseViewModel() {

    var pagination = BaseModel.Pagination()

    var isLoading: Boolean = false
    fun search(text: String) {
        // The page comes from pagination.currentPage at call time, so callers set it first.
        request(productsRepository.searchProducts(text, null, pagination.currentPage), ProductSearchHandler(this, 0))
    }
}
