/*
 * Predicate that returns true only for branches whose status is Inactive, usable as any (Branch)
 * -> Boolean function.
 */
package app.remote

import com.elmerio.models.Branch

object BranchInactiveFilter : Function1<Branch, Boolean> {

    override fun invoke(branch: Branch): Boolean {
        return branch.status == Branch.BranchStatus.Inactive
    }

}
