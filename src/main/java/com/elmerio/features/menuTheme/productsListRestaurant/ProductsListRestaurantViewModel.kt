package com.elmerio.features.menuTheme.productsListRestaurant

import com.elmerio.bases.BaseViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.StoreCategory
import app.menutheme.products.ProductsListCallback
import app.remote.CategoriesRepository

/**
 * Holds one products list's paging state and starts its loads. The "offers" category id selects
 * the offers source; any other category is loaded by its numeric id, sorted by "ourSuggest". The
 * page comes from the given Pagination, and answers go to ProductsListCallback.
 */
class ProductsListRestaurantViewModel (val productsRepository: CategoriesRepository) : BaseViewModel() {

    var isLoading = false
    var pagination: BaseModel.Pagination = BaseModel.Pagination()

    fun loadProducts(category: StoreCategory, paging: BaseModel.Pagination) {

        val source = if (category.id == "offers") productsRepository.getOffers(paging.currentPage, "")
        else productsRepository.getCategoryProducts(paging.currentPage, category.numId.toString(), "ourSuggest")


        request(
            source,
            ProductsListCallback(this, 1),
            onError = { isLoading = false; showLoading(false) }
        )

    }
}
