/*
 * Coroutine body that waits, then requests the latest current cart; success goes to
 * ProductDetailsResponseHandler with argument 1, failure to LaunchCartLoadLambda.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadCurrentCartLambda(val viewModel: ProductDetailsViewModel):suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because the error handler launches this block again, each failure retries after another
        // 6000 ms wait; cancelling viewModelScope also ends the wait.
        delay(6000)
        viewModel.launchRequest(
            request = viewModel.latestCartRepository.getLatestCart(
                cartType = CartLatestType.CURRENT_CART
            ),
            onSuccess = ProductDetailsResponseHandler(viewModel, 1),
            onError = LaunchCartLoadLambda(viewModel)
        )
    }
}
