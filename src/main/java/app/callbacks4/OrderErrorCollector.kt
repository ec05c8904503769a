/*
 * Suspending callback that wraps each ApplicationError in a ShowErrorMessageEvent and sends it
 * through the order details view model.
 */
package app.callbacks4

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.store.orderDetails.OrderDetailsViewModel
import app.data.ShowErrorMessageEvent

class OrderErrorCollector(val viewModel: OrderDetailsViewModel) {
    suspend fun invoke(error: ApplicationError) {
        viewModel.sendEvent(
            ShowErrorMessageEvent(error)
        )
    }
}
