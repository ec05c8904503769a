/*
 * Suspending supplier that returns the branch repository api's fetchSource result unchanged.
 */
package app.remote

class SourceFetchLambda(private val b: BranchRepository) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return b.api.fetchSource()
    }
}
