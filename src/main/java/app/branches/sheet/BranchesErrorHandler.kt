/*
 * On a request error, posts OnScopeChanged(false) to the view model, while BranchesCallback's
 * fallthrough case posts true.
 */
package app.branches.sheet

import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.features.ralbeZaFragment.branches.BranchesViewModel

class BranchesErrorHandler(
    private val model: BranchesViewModel
) : suspend (ApplicationError) -> Unit {
    override suspend operator fun invoke(error: ApplicationError) {
        model.post(OnScopeChanged(false))
    }
}
