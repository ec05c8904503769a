/*
 * Error callback that ignores the error and starts delayedCartReload in viewModelScope, so the
 * caller does not suspend.
 */
package app.ralbeza

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.RalbeZaViewModel
import kotlinx.coroutines.launch

fun errorCartReloadHandler(viewModel: RalbeZaViewModel, error: ApplicationError) {
    viewModel.viewModelScope.launch {
        delayedCartReload(viewModel)
    }
}
