/*
 * Coroutine body that saves a buy-now cart for one product through the view model's cart
 * repository, then emits AnalyticsEvent only after saveCart has returned.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.CoroutineScope

internal class GenerateCartLambda(val viewModel:ProductDetailsViewModel, val productId:Long):
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cartRepository.saveCart(
            GenerateCart(
                productId = productId,
                isBuyNow = true
            )
        )
        // The event goes out after the save call returns, so an exception from saveCart ends the
        // block before any analytics event is emitted.
        viewModel.emitAction(AnalyticsEvent)
    }
}
