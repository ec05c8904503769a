package app.branches.sheet

import androidx.lifecycle.viewModelScope
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import kotlinx.coroutines.launch

// on failure, reload the latest cart again after a delay
class BranchesErrorRetry(private val model: BranchesViewModel) : suspend (ApplicationError) -> Unit {
    override suspend operator fun invoke(error: ApplicationError) {
        // Launched in viewModelScope so the delayed reload is cancelled along with the view model.
        model.viewModelScope.launch(block = BranchesDelayedReload(model))
    }
}
