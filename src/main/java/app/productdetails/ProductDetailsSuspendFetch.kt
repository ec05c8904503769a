package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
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
