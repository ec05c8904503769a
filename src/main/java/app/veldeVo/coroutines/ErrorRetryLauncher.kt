/*
 * Schedules a retry for a failed cart request: on the view model's scope it starts a coroutine
 * that waits 6000 ms through CoroutineDelay and then calls loadCurrentCart, whatever the error
 * was.
 */
package app.veldeVo.coroutines

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.veldeVoFragment.MainRestaurantViewModel
import coroutines.CoroutineDelay
import coroutines.CoroutineLauncher

class ErrorRetryLauncher(private val viewModel: MainRestaurantViewModel) {
    suspend operator fun invoke(error: ApplicationError) {
        // Retries loading the cart after a short pause
        CoroutineLauncher.launch(viewModel.viewModelScope) {
            CoroutineDelay.delay(6000L)
            viewModel.loadCurrentCart()
        }
    }
}
