/*
 * Requests comments for a fixed key and leaves the start index and page size to each call.
 */
package app.remote

class FetchRangeLambda(private val repository: StoreRepository, private val key: String) {
    suspend operator fun invoke(startIndex: Int, size: Int) =
        repository.storeApi.getPageComments(key, startIndex, size)
}
