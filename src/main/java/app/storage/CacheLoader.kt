package app.storage

import com.google.gson.p_2
import util.HashCombiner
import flows.awaitFirst

class CacheLoader(private val config: CacheKey, private val timestamp: Long,
    private val pageIndex: Int, private val pageSize: Int, private val store: JsonCache) {
    suspend fun load(): p_2? {
        // Must be built exactly as in CacheWriter, from prefix, timestamp, page index and page
        // size.
        val key = com.bumptech.glide.c_2.C(
            HashCombiner.begin(config.prefix).append(timestamp)
                .append(pageIndex).append(pageSize).toString()
        )
        val store = (store.dataStore.observeValue(key, "")).awaitFirst()
        // The empty-string default stands for "no entry", so a missing key returns null instead of
        // parsing.
        if (store.isNotEmpty()) { return this.store.gson.f(p_2::class.java, store) }
        return null
    }
}
