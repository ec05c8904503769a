/*
 * Handles a failed cart request by its error type: a not-found or forbidden error starts a cart
 * reload, picked by the login flag from the user data store, and any other error goes to the view
 * model as a ShowErrorMessageEvent.
 */
package app.veldeVo.coroutines

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import flow.firstValue

class CartErrorHandler(private val viewModel: MainRestaurantViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        // A missing or forbidden cart is reloaded instead of being reported
        if (error.errorType == ErrorType.Network.ClientSide.NotFound ||
            error.errorType == ErrorType.Network.ClientSide.ForbiddenError) {
            // Only the first value of the login flow is read, so a later login change does not
            // alter this choice.
            if (viewModel.userDataStore.isLoggedIn().firstValue<Boolean>()) {
                viewModel.loadCurrentCart()
            } else {
                viewModel.loadCart()
            }
        } else {
            viewModel.sendEvent(ShowErrorMessageEvent(error))
        }
    }
}
