/*
 * Fetches branches through the holder's branchesApi and returns the raw response.
 */
package app.remote

private suspend fun suspendFetchLambda(holder: BranchRepository): Any =
    holder.branchesApi.getBranches()
