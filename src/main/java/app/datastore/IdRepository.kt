/*
 * Stores liked blog ids in DataStore as a set of strings and exposes them as Long lists. Add and
 * remove read the current value, edit it and write it back under one shared mutex.
 */
package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class IdRepository(private val dataStoreManager: DataStoreManager) {

    private val likedIdsMutex = Mutex()

    val likedBlogsIdFlow: Flow<ArrayList<Long>>
        get() = dataStoreManager.observeValue(DataStoreManager.likedBlogsIds, emptySet()).map {
            // toLong throws NumberFormatException if a stored entry is not numeric.
            ArrayList(it.map { it.toLong() })
        }

    suspend fun removeLikedBlogId(blogId: Long) = likedIdsMutex.withLock {
        // Read, modify, write runs under the mutex so concurrent calls cannot both read the same
        // snapshot.
        val blogsIds = likedBlogsIdFlow.first().toMutableList()
        // If the id is absent, nothing is removed, but the unchanged list is still written back.
        blogsIds.remove(blogId)
        saveLikedBlogsIds(ArrayList(blogsIds))
    }

    suspend fun addLikedBlogId(blogId: Long) = likedIdsMutex.withLock {
        val blogsIds = likedBlogsIdFlow.first().toMutableList()
        if (blogId !in blogsIds) {
            blogsIds += blogId
        }
        saveLikedBlogsIds(ArrayList(blogsIds))
    }

    fun readIds() = likedBlogsIdFlow

    suspend fun saveIds(blogsIds: ArrayList<Long>) = saveLikedBlogsIds(blogsIds)

    suspend fun saveLikedBlogsIds(blogsIds: ArrayList<Long>) {
        // Converting to a Set drops duplicate ids, so [3, 3, 5] is stored as {"3", "5"}.
        dataStoreManager.saveValue(
            DataStoreManager.likedBlogsIds,
            blogsIds.map { it.toString() }.toSet()
        )
    }

}
