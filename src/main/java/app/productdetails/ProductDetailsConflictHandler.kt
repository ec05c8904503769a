/*
 * Maps a failed request: code 409 emits a CommentsLoadedEvent state for the product id, and any
 * other code emits a ShowErrorMessageEvent carrying the error.
 */
package app.productdetails

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.productDetails.ProductDetailsViewModel

class ProductDetailsConflictHandler(
    private val viewModel: ProductDetailsViewModel,
    private val productId: Long
) {
    operator fun invoke(error: ApplicationError) {
        when (error.errorCode) {
            409 -> viewModel.emitState(CommentsLoadedEvent(productId))
            else -> viewModel.emitEvent(ShowErrorMessageEvent(error))
        }
    }
}
