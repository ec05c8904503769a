/*
 * Handles a failed product details request by setting NetworkState2 first and then posting the
 * error as a message event.
 */
package app.productdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

internal fun productDetailsErrorLambda(
    error: ApplicationError,
    viewModel: ProductDetailsViewModel,
) {
    viewModel.setState(NetworkState2)
    viewModel.postEvent(ShowErrorMessageEvent(error))
}
