/*
 * Fetches one cached JSON page from the shared data store and parses it with the cache's Gson, or
 * returns null when nothing is stored.
 */
package app.storage

import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.first

class CacheLoader(private val config: CacheKey, private val timestamp: Long,
    private val pageIndex: Int, private val pageSize: Int, private val store: JsonCache) {
    suspend fun load(): JsonObject? {
        // Prefix, timestamp, page index and page size are joined without separators, e.g. "p", 5,
        // 1, 20 gives "p5120", matching the key CacheWriter builds.
        val key = stringPreferencesKey(
            StringBuilder(config.prefix).append(timestamp)
                .append(pageIndex).append(pageSize).toString()
        )
        val store = (store.dataStore.observeValue(key, "")).first()
        if (store.isNotEmpty()) { return this.store.gson.fromJson(store, JsonObject::class.java) }
        return null
    }
}
