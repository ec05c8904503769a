/*
 * Saves the pagination of a finished request on the view model, then posts an event carrying the
 * loaded products or the loaded category.
 */
package app.productscategory.events

import com.elmerio.features.store.productsCategory.ProductsCategoryViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.LegacyProduct
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseListModel
import com.elmerio.models.toBaseProductList

internal fun ProductsCategoryViewModel.onProductsResult(model: ResponseListModel<LegacyProduct>) {
    // A missing pagination is replaced by a default BaseModel.Pagination, so this call leaves
    // pagination non-null.
    pagination = model.pagination ?: BaseModel.Pagination()
    // Null data gives an empty list, so ProductsLoaded is still posted.
    val list: ArrayList<BaseProduct> = model.data?.toBaseProductList() ?: arrayListOf()
    postEvent(ProductsLoaded(list, model.filters))
}

internal fun ProductsCategoryViewModel.onCategoryResult(category: ProductsCategory) {
    pagination = category.pagination ?: BaseModel.Pagination()
    postEvent(CategoryLoaded(category))
}
