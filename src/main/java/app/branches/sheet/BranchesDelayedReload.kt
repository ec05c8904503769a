/*
 * Retries loading the latest new cart after a six-second pause. It reuses the same success
 * callback and error retry, so each failed request schedules another delayed reload.
 */
package app.branches.sheet

import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.models.CartLatestType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class BranchesDelayedReload(private val model: BranchesViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * BranchesErrorRetry launches this on viewModelScope, so the wait ends if that scope is
     * cancelled.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        delay(6000L)
        model.request(
            model.cartRepository.latest(
                CartLatestType.NEW_CART
            ), BranchesCallback(model, 1),
            BranchesErrorRetry(model)
        )
    }
}
