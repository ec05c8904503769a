package app.productdetails

import com.elmerio.features.store.productDetails.ProductDetailsViewModel
import kotlinx.coroutines.CoroutineScope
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

/** The loader's custom fields request, run with async. */
@Suppress("UNCHECKED_CAST")
internal class CustomFieldSuspendLoader(val viewModel: ProductDetailsViewModel, val productId: Long) :
    suspend (CoroutineScope) -> ArrayList<com.elmerio.models.CustomField>? {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.customFieldInternal(productId) as ArrayList<com.elmerio.models.CustomField>?
}
