package app.branches.sheet

import androidx.lifecycle.viewModelScope
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

// kind picks the callback: 0 reloads cart and store data, 1 generates a cart for a branch id, else marks loading done
class BranchesCallback(private val viewModel: BranchesViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kind 1 receives the loaded cart result as a branch id; a failed load retries
                // through BranchesErrorRetry instead of ending the loading state.
                viewModel.request(viewModel.cartRepository.latest(CartLatestType.NEW_CART), BranchesCallback(viewModel, 1), BranchesErrorRetry(viewModel))
                // Kind 2 falls to the else branch, so loading ends once the store data flow
                // completes.
                viewModel.request(viewModel.storeRepository.fetchStoreInfo(true), BranchesCallback(viewModel, 2))
            }
            1 -> {
                // The payload must be a Long here; any other type throws ClassCastException.
                viewModel.viewModelScope.launch(block = GenerateCartSuspend(viewModel, p1 as Long))
            }
            else -> {
                viewModel.post(OnScopeChanged(true))
            }
        }
    }
}
