/*
 * Saves a newly generated cart for one branch, built from the branch id, a zero field and the
 * current logged-in value.
 */
package app.branches.sheet

import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel
import com.elmerio.models.GenerateCart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class GenerateCartSuspend(
    private val model: BranchesViewModel,
    private val branchId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        model.cartDataStore.saveCart(
            GenerateCart(
                branchId,
                0,
                model.userDataStore.loggedInFlow().first()
            )
        )
    }
}
