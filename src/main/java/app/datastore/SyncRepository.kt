package app.datastore

import app.utils.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Per-user set of product ids kept in DataStore.
 */
class SyncRepository(
    private val dataStoreManager: DataStoreManager,
    val userDataStore: UserPreferencesRepository
) {
    fun lastSyncFlow(): Flow<Long> =
        dataStoreManager.observeValue(DataStoreManager.lastModifiedProductId, 0L)

    fun idsFlowFor(userId: String): Flow<Set<Long>> =
            dataStoreManager.observeValue(
                CommonUtils.getLikedProductsStore(userId),
                emptySet<String>()
            ).map { ids -> ids.map { it.toLong() }.toSet() }

    /**
     * Numeric account id string for DataStore keys; "0" if no user is stored. The stored user is
     * read on each call, so a later change of user is seen.
     */
    suspend fun getUserId(): String {
        val user = userDataStore.getUserFlow().first()
        // For example, a user with id 42 gives "42"; no user gives "0".
        val id = user?.id?.toString() ?: "0"
        return id
    }

    suspend fun flowOfIds(idValue: Long): Flow<Boolean> =
        idsFlowFor(getUserId()).map { idValue in it }

    /** Whether the product [idValue] is liked now. */
    suspend fun isLiked(idValue: Long): Boolean = flowOfIds(idValue).first()

    suspend fun removeId(idValue: Long) {
        val userId = getUserId()
        val likedKey = CommonUtils.getLikedProductsStore(userId)
        val currentIds = idsFlowFor(userId).first().toMutableSet()
        // Nothing is written and no sync mark is set when the id was not present.
        if (currentIds.remove(idValue)) {
            dataStoreManager.saveValue(likedKey, currentIds.map { it.toString() }.toSet())
            markSynced(idValue)
        }
    }

    suspend fun markSynced(idValue: Long) {
        val lastModified = lastSyncFlow().first()
        // Writing the same value would not change the stored preference, so observers of
        // lastSyncFlow would get no update.
        if (lastModified != idValue) {
            dataStoreManager.saveValue(DataStoreManager.lastModifiedProductId, idValue)
        } else {
            // Same id already stored: reset to 0, then store it again so the value changes.
            dataStoreManager.saveValue(DataStoreManager.lastModifiedProductId, 0L)
            // The stored value is now 0, so this recursion takes the first branch unless idValue
            // is 0, which would recurse again.
            markSynced(idValue)
        }
    }

    suspend fun addId(idValue: Long) {
        val userId = getUserId()
        val likedKey = CommonUtils.getLikedProductsStore(userId)
        val currentIds = idsFlowFor(userId).first().toMutableSet()
        if (currentIds.add(idValue)) {
            dataStoreManager.saveValue(likedKey, currentIds.map { it.toString() }.toSet())
            markSynced(idValue)
        }
    }

    suspend fun syncIds(ids: ArrayList<Long>) {
        val userId = getUserId()
        val likedKey = CommonUtils.getLikedProductsStore(userId)
        val currentIds = idsFlowFor(userId).first()
        // Set union: adding ids already present leaves the set equal, so nothing is written and no
        // sync mark is set.
        val updated = currentIds + ids.toSet()
        if (currentIds != updated) {
            dataStoreManager.saveValue(likedKey, updated.map { it.toString() }.toSet())
        }
    }
}
