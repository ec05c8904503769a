/*
 * Fetches a page of articles when mode is 0, or a page of notifications for any other mode.
 */
package app.remote

class RangeRequestLambda(private val repository: StoreRepository, private val mode: Int) {
    suspend operator fun invoke(startIndex: Int, size: Int) = when (mode) {
        0 -> repository.storeApi.getArticles(startIndex, size)
        else -> repository.storeApi.getNotifications(startIndex, size)
    }
}
