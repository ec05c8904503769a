/*
 * Maps a failed product request: code 404 emits the ProductNotFoundEvent state, and every other
 * code emits a ShowErrorMessageEvent carrying the error.
 */
package app.productdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class ProductDetailsErrorHandler(private val viewModel: ProductDetailsViewModel) {
    operator fun invoke(error: ApplicationError) {
        when (error.errorCode) {
            404 -> viewModel.emitState(ProductNotFoundEvent)
            else -> viewModel.emitEvent(ShowErrorMessageEvent(error))
        }
    }
}
