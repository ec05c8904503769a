/*
 * Posts the given ApplicationError to the view model, wrapped in a ShowErrorMessageEvent.
 */
package app.loading

import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainViewModel

suspend fun reportError(viewModel: MainViewModel, it: ApplicationError) {
    viewModel.postValue(ShowErrorMessageEvent(it))
}
