/*
 * Turns search and product-detail responses into events on the menu search view model, with
 * resultId deciding how the argument is read.
 */
package app.search.products

import com.elmerio.features.menuTheme.search.MenuSearchViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseModel
import com.elmerio.models.toBaseProductList

class ProductSearchHandler(
    private val viewModel: MenuSearchViewModel,
    private val resultId: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (resultId) {
            0 -> {
                val data = p1 as ProductsCategory
                // A missing pagination is reset to a default Pagination, and missing data becomes
                // an empty product list, so this branch always sends an event.
                viewModel.pagination = data.pagination ?: BaseModel.Pagination()
                viewModel.sendEvent(
                    GetSearchProductSuccess(
                        products = (data.data ?: ArrayList()).toBaseProductList()
                    )
                )
            }
            else -> {
                val productData = p1 as ResponseModel<*>
                // No event is sent when the response holds no product.
                val productDetails = productData.data as BaseProduct?
                productDetails?.let {
                    viewModel.sendEvent(GetProductDetailsSuccess(it))
                }
            }
        }
    }
}
