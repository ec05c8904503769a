package hostmenu

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.hostMenu.HostMenuViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Error handler that fetches the store data again after a 5 second delay. */
internal class HostMenuErrorHandler(
    private val viewModel: HostMenuViewModel
) : suspend (ApplicationError) -> Unit {

    /**
     * The retry ignores the error value; each call schedules its own delayed fetch, so repeated
     * errors queue several fetches.
     */
    override suspend fun invoke(error: ApplicationError) {
        // Launched in the view model scope so the wait outlives this suspend call and is cancelled
        // with the view model.
        viewModel.viewModelScope.launch {
            delay(5000)
            viewModel.fetchStore()
        }
    }
}
