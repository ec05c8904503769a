/*
 * Forwards delayMillis to the owner's branchesApi.deleteAddress and returns its result.
 */
package app.remote

class DelayedFlowCollector(private val owner: BranchRepository, private val delayMillis: Long) {
    suspend operator fun invoke() = owner.branchesApi.deleteAddress(delayMillis)
}
