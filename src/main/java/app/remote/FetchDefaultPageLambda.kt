/*
 * Calls getPageComments for the stored key with fixed arguments 1 and 3, where FetchRangeLambda
 * lets the caller choose them.
 */
package app.remote

class FetchDefaultPageLambda(private val repository: StoreRepository, private val key: String) {
    suspend operator fun invoke() = repository.storeApi.getPageComments(key, 1, 3)
}
