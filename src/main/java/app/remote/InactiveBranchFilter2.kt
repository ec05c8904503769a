/*
 * Predicate that is true only for branches whose status is the Inactive enum entry.
 */
package app.remote

import com.elmerio.models.Branch

object InactiveBranchFilter2 : (Branch) -> Boolean {
    override fun invoke(p1: Branch): Boolean {
        return p1.status === Branch.BranchStatus.Inactive
    }
}
