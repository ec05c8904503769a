/*
 * Shows an error message through the view model, then retries loading branches once after a pause.
 */
package app.branches

import androidx.lifecycle.viewModelScope
import app.data.ShowErrorMessageEvent
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.menuTheme.branches.BranchesViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun branchErrorHandler(
    viewModel: BranchesViewModel,
    error: ApplicationError,
) {
    viewModel.sendEvent(ShowErrorMessageEvent(error))
    viewModel.viewModelScope.launch {
        // Waits three seconds in viewModelScope, so clearing the view model first cancels the
        // retry.
        delay(3000)
        viewModel.loadBranches()
    }
}
