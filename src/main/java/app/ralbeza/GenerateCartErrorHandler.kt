package app.ralbeza

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import com.elmerio.models.GenerateCart

/**
 * GenerateCartErrorHandler
 *
 * Handles a failed cart request.
 * On a 404 the cart is marked as assigned and saved locally;
 * any other error is shown to the user.
 */
class GenerateCartErrorHandler(
    private val cart: GenerateCart,
    private val viewModel: RalbeZaViewModel
) : suspend (ApplicationError) -> Unit {

    override suspend   fun invoke(it: ApplicationError) {

        // A 404 counts as done: the cart is saved as assigned so it is not requested again.
        if (it.errorCode == 404) {

            // Mark cart as assigned
            cart.isAssign = true

            // Save local cart state
            viewModel.cartDataStore.saveCart(cart)

        } else {

            // Show error message for other cases
            viewModel.postErrorEvent(
                ShowErrorMessageEvent(it)
            )
        }
    }
}
