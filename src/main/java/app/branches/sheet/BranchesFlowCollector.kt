/*
 * Keeps the view model fed with cart updates by collecting the data store's cart flow and passing
 * each value through CollectorMapper to an EmitDispatcher bound to the model.
 */
package app.branches.sheet

import app.datastore.CollectorMapper
import app.elmerio.lambdas.EmitDispatcher
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import kotlinx.coroutines.CoroutineScope

class BranchesFlowCollector(
    private val model: BranchesViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect returns only when the flow completes or the coroutine is cancelled.
        model.cartDataStore.cartFlow()
            .collect(CollectorMapper(EmitDispatcher(model, 10)))
    }
}
