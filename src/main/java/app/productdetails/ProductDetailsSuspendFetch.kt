package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the metafields of the given product and suspends until the request
 * either succeeds or fails.
 */
internal suspend fun ProductDetailsViewModel.loadMetafields(productId: Long): Any? =
    suspendCancellableCoroutine { continuation ->
        handleRequest(
            metaFieldsUseCase.getMetafields(productId),
            ContinuationResumer(continuation, 3),
            MetafieldsFailureHandler(continuation, null),
        )
    }

/** The loader's branch request (stores whose products are scoped by branch), run with async. */
@Suppress("UNCHECKED_CAST")
internal class ProductDetailsSuspendFetch(val viewModel: ProductDetailsViewModel, val productId: Long) :
    suspend (CoroutineScope) -> ArrayList<com.elmerio.models.StoreScope>? {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadMetafields(productId) as ArrayList<com.elmerio.models.StoreScope>?
}
