/*
 * Waits ten seconds after a failed request, then launches loadUser again through the view model.
 */
package app.loading

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.mainActivity.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun delayedLoad(viewModel: MainViewModel, it: ApplicationError) {
    delay(10000)
    viewModel.launch {
        loadUser(viewModel)
    }
}
