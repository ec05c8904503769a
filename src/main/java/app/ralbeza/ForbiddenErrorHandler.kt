package app.ralbeza

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel

/**
 * ForbiddenErrorHandler
 *
 * Handles request errors, treating forbidden and not-found
 * responses separately from other errors.
 */
class ForbiddenErrorHandler(
    private val needToCheck: Boolean,
    private val viewModel: RalbeZaViewModel
) : suspend (ApplicationError) -> Unit {

    override suspend fun invoke(it: ApplicationError) {

        // Order matters: the first branch takes forbidden errors while checking, so the second
        // only catches forbidden errors when not checking.
        when {

            // forbidden while checking -> ask to log in with the correct account
            needToCheck &&
                    it.errorType == ErrorType.Network.ClientSide.ForbiddenError -> {

                // The error type is changed in place on the shared error object before it is
                // shown.
                it.errorType =
                    ErrorType.Network.ClientSide.LoginWithCorrectAccount

                viewModel.postErrorEvent(
                    ShowErrorMessageEvent(it)
                )
            }

            // not found or forbidden -> reload user
            it.errorType == ErrorType.Network.ClientSide.NotFound ||
                    it.errorType == ErrorType.Network.ClientSide.ForbiddenError -> {

                // Not-found and unchecked forbidden errors reload the user and show no message.
                viewModel.loadUser()
            }

            // show any other error
            else -> {

                viewModel.postErrorEvent(
                    ShowErrorMessageEvent(it)
                )
            }
        }
    }
}
