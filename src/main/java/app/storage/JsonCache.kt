/*
 * A data-store-backed cache of JSON pages in which each call builds a short-lived helper to do the
 * work, passing this cache so the helper can reach the shared data store and Gson.
 */
package app.storage

import android.content.Context
import app.data.CacheStore
import app.datastore.DataStoreManager
import com.google.gson.Gson
import com.google.gson.JsonObject

class JsonCache( dataStoreManager: DataStoreManager, context: Context
): CacheStore() {
    val dataStore = dataStoreManager
    val gson = Gson()

    override suspend fun isValid(key: CacheKey, durationInMinutes: Long): Boolean =
        FreshnessCheck(key, this).isFresh()

    /**
     * durationInMinutes becomes the timestamp segment of the page key, so read and write must pass
     * the same value to meet.
     */
    override suspend fun read(key: CacheKey, durationInMinutes: Long, page: Int, perPage: Int): JsonObject? =
        CacheLoader(key, durationInMinutes, page, perPage, this).load()

    override suspend fun write(value: JsonObject, key: CacheKey?, durationInMinutes: Long, page: Int, perPage: Int) {
        CacheWriter(key, durationInMinutes, page, perPage, this, value).write()
    }
}
