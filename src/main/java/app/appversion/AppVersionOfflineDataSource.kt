package app.appversion

import app.storage.CacheKey
import app.storage.JsonCache
import com.elmerio.models.AppVersion
import com.elmerio.models.ResponseListModel
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

/** The last version answer, kept in the store cache under [cacheKey] while it is fresh. */
class AppVersionOfflineDataSource(private val storeCache: JsonCache, private val cacheKey: CacheKey) {
    private val type = object : TypeToken<ResponseListModel<AppVersion>>() {}.type

    /** The cached answer, or null when there is none or it is older than the key allows. */
    suspend fun getAppVersions(): ResponseListModel<AppVersion>? {
        if (!storeCache.isValid(cacheKey, cacheKey.maxAgeMinutes)) return null
        val json = storeCache.read(cacheKey, cacheKey.maxAgeMinutes) ?: return null
        return storeCache.gson.fromJson(json, type)
    }

    suspend fun save(versions: ResponseListModel<AppVersion>) {
        storeCache.write(storeCache.gson.toJsonTree(versions) as JsonObject, cacheKey, cacheKey.maxAgeMinutes)
    }
}
