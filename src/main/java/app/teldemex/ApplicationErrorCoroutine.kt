package app.teldemex

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.teldeMexSheet.ContactUsRestaurantViewModel
import kotlinx.coroutines.launch

// On error, schedules a delayed refresh in the view model's scope.
suspend fun applicationErrorCoroutine(error: ApplicationError, model: ContactUsRestaurantViewModel) {
    // Launched in viewModelScope, so the retry is dropped if the view model is cleared, and the
    // caller returns without waiting out the delay.
    model.viewModelScope.launch {
        delayedRefresh(model)
    }
}
