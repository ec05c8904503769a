/*
 * Routes an asynchronous result into the restaurant products view model, choosing by mode. Mode 0
 * reads the payload as a product-details response and publishes it as a base product. Any other
 * mode reads it as a category page, stores its pagination and publishes the list.
 */
package app.menutheme.products

import com.elmerio.models.ProductDetails
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantViewModel
import com.elmerio.models.BaseModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ProductsCategory
import com.elmerio.models.ResponseModel


internal class ProductsListCallback(
    private val viewModel: ProductsListRestaurantViewModel,
    private val mode: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        when(mode) {
            0 -> {
                val response = obj as ResponseModel<ProductDetails>
                val data = response.data
                // A response without data leaves the view model's state unchanged.
                if (data != null) {
                    viewModel.setState(GetProductDetailsSuccess(data.toBaseProduct()))
                }
            }
            else -> {
                val productsData = obj as ProductsCategory
                // A missing pagination is replaced with a fresh default, so the view model never
                // holds null here.
                viewModel.pagination = productsData.pagination ?: BaseModel.Pagination()
                viewModel.setState(GetProductsListSuccess(productsData, false))
            }
        }
    }
}
