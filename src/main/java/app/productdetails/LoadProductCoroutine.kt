package app.productdetails

import app.coroutines.ScopeRunner
import app.coroutines.TaskScope
import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import com.elmerio.models.BaseProduct

/**
 * Loads the product in its own scope and publishes the result to [viewModel].
 */
class LoadProductCoroutine(
    private val productId: Long,
    private val viewModel: ProductDetailsViewModel,
    private val product: BaseProduct,
    private val isRefresh: Boolean,
    private val isSilent: Boolean
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // The result is cast to BaseProduct, so a null or differently typed task result throws.
        val loaded = ScopeRunner.runScoped(
            LoadProductTask(productId, viewModel, product, isRefresh, isSilent)
        ) as BaseProduct
        // The state is updated only after the scoped load finishes.
        viewModel.updateState(ProductDetailsState(loaded, true))
    }
}
