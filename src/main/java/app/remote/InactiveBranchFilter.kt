/*
 * A predicate that matches branches whose status is Inactive, usable directly as a filter lambda.
 */
package app.remote

import com.elmerio.models.Branch

internal object InactiveBranchFilter : (Branch) -> Boolean {
    override fun invoke(b: Branch) = b.status == Branch.BranchStatus.Inactive
}
