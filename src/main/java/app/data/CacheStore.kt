package app.data

import app.storage.CacheKey
import com.google.gson.JsonObject

/**
 * Cache of raw JSON responses, one entry per key, id and page; the repositories read it before
 * calling the network and write the response back after.
 */
abstract class CacheStore {

    /** True while the entry of [key] was written less than its max age ago. */
    abstract suspend fun isValid(key: CacheKey, durationInMinutes: Long = 0L): Boolean

    /** The stored entry, or null when nothing was written. */
    abstract suspend fun read(key: CacheKey, durationInMinutes: Long = 0L, page: Int = 0, perPage: Int = 0): JsonObject?

    /** Stores [value] and records the write time; a null key writes nothing. */
    abstract suspend fun write(value: JsonObject, key: CacheKey?, durationInMinutes: Long = 0L, page: Int = 0, perPage: Int = 0)
}
