package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the custom fields of the given product and suspends until the request
 * either succeeds or fails.
 */
internal suspend fun ProductDetailsViewModel.customFieldInternal(id: Long): Any? =
    suspendCancellableCoroutine { continuation ->
        handleRequest(
            productRepository.getCustomFields(id),
            ContinuationResumer(continuation, 4),
            CustomFieldFailureHandler(continuation, null),
        )
    }
