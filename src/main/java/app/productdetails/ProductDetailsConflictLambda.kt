/*
 * Handles a failed request. A 409 error code counts as success and sets UnlikeCommentSuccess for
 * the cached product id. Any other code, or no code, posts the error message.
 */
package app.productdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

internal fun productDetailsConflictLambda(
    error: ApplicationError,
    viewModel: ProductDetailsViewModel,
    cachedProductId: Long,
) {
    val shouldShowMessage = error.errorCode
        ?.let { it != 409 }
        ?: true
    if (shouldShowMessage) {
        viewModel.postEvent(ShowErrorMessageEvent(error))
    } else {
        viewModel.setState(UnlikeCommentSuccess(cachedProductId))
    }
}
