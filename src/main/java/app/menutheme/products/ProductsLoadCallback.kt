/*
 * Callback for the fragment whose single argument is read according to kind. With kind 0 it is an
 * optional product: a present one starts a product-details request through the fragment's view
 * model, and a null one dispatches the localized "out_of_stock" error to the activity. Any other
 * kind treats the argument as a product list and pushes it straight into the adapter.
 */
package app.menutheme.products

import app.data.ShowErrorMessageEvent
import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.productsListRestaurant.ProductsListRestaurantFragment
import com.elmerio.models.BaseProduct

internal class ProductsLoadCallback(
    private val fragment: ProductsListRestaurantFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val kind = kind
        if (kind == 0) {
            val product = p1 as BaseProduct?
            if (product != null) {
                val productId = product.id
                val model = fragment.createViewModel()
                // The details response is handled by ProductsListCallback built on the same view
                // model with kind 0, so this callback only starts the request.
                model.launchRequest(
                    model.productsRepository.getProductDetails(productId),
                    ProductsListCallback(model, 0),
                    null,
                    null,
                )
            } else {
                // The out-of-stock text is looked up by key in the common language words, so a
                // null product never reaches the request path.
                val errMsg = fragment.languageWords.common.elements["out_of_stock"]
                val applicationError = ApplicationError(errMsg)
                fragment.dispatchActionToActivity(ShowErrorMessageEvent(applicationError))
            }
        } else {
            // The cast is unchecked: a null or non-list argument fails here before the adapter is
            // touched.
            @Suppress("UNCHECKED_CAST")
            val products = p1 as ArrayList<BaseProduct>
            fragment.adapter.updateItems(products)
        }
    }
}
