/*
 * Reports an application error to the view model by sending it wrapped in a ShowErrorMessage
 * action.
 */
package app.data

import com.elmerio.bases.BaseViewModel
import com.elmerio.domain.responseHandler.ApplicationError

class ErrorPublisher(private val viewModel: BaseViewModel) : suspend (ApplicationError) -> Unit {
    override suspend fun invoke(error: ApplicationError) {
        viewModel.sendAction(ShowErrorMessage(error))
    }
}
