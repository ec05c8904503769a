/*
 * Runs a product load as one suspending step: the load task runs in a nested scope, its result is
 * cast to a product, and that product is published to the view model as new state.
 */
package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Loads the product in its own scope and publishes the result to [viewModel].
 */
class LoadProductCoroutine(
    private val productId: Long,
    private val viewModel: ProductDetailsViewModel,
    private val product: BaseProduct,
    private val isRefresh: Boolean,
    private val isSilent: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // coroutineScope suspends until the task and any children it starts have finished; a
        // result that is not a BaseProduct fails the cast, so no state is published.
        val loaded = coroutineScope(
            LoadProductTask(productId, viewModel, product, isRefresh, isSilent)
        ) as BaseProduct
        viewModel.updateState(ProductDetailsState(loaded, true))
    }
}
