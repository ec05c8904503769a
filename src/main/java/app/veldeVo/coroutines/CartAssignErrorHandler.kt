package app.veldeVo.coroutines

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import com.elmerio.models.GenerateCart

// A 404 marks the cart as assigned and stores it; any other error is shown.
suspend fun GenerateCart.handleCartAssignError(error: ApplicationError, model: MainRestaurantViewModel) {
    // Only 404 is treated as already assigned; other codes leave isAssign unchanged.
    if (error.errorCode == 404) {
        isAssign = true
        model.cartDataStore.saveCart(this)
    } else model.sendErrorEvent(ShowErrorMessageEvent(error))
    // The dismissed event is sent on both branches, after the save or the error event.
    model.sendEvent(ApplicationErrorDismissedEvent)
}
