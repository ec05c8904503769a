/*
 * Handles a product response: if its data is a product, the view model loads that product with the
 * stored id and flags. If the data is null, nothing happens.
 */
package app.productdetails

import androidx.lifecycle.viewModelScope
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import com.elmerio.models.ResponseModel
import kotlinx.coroutines.launch

class ProductCommentsResponseHandler(
    val viewModel: ProductDetailsViewModel,
    val productId: Long,
    val keepSelection: Boolean,
    val forceRefresh: Boolean,
) : Function1<Any?, Any?> {
    override fun invoke(result: Any?): Any? {
        val response = result as ResponseModel<*>
        (response.data as BaseProduct?)?.let {
            // The launch does not wait, so invoke returns Unit before the load finishes.
            viewModel.viewModelScope.launch {
                viewModel.loadProductCoroutine(
                    productId,
                    it,
                    keepSelection,
                    forceRefresh,
                )
            }
        }
        return Unit
    }
}
