/*
 * Emits one parsed value to the collector. It reads the cached JSON for the key unless forceRemote
 * is true or the key is null. Otherwise it uses the fetcher's response, which is then stored under
 * the key. Only JSON syntax errors from the cache are logged, at debug level, while network parse
 * errors are reported with the payload and rethrown.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey

internal suspend fun conditionalCacheFlow(
    cacheStore: CacheStore,
    forceRemote: Boolean?,
    cacheKey: CacheKey?,
    networkFetcher: FallbackFetcher,
    emit: FlowCollector<Any>,
) {
    // Any failure while reading the cache falls back to the network below.
    var emitting = false
    try {
        // A null forceRemote makes !! throw NullPointerException, which the catch below absorbs,
        // so null behaves like true and the network is used.
        if (forceRemote!! || cacheKey == null) {
            cacheKey?.name
        } else if (cacheStore.isCached(cacheKey)) {
            cacheKey.name
            val cachedData = cacheStore.getCached(cacheKey)
            if (cachedData != null) {
                val parsed = Gson().fromJson<Any>(cachedData, ConditionalCachedTypeToken().type)
                emitting = true
                emit.emit(parsed)
                return
            }
        }
    } catch (e: Exception) {
        // Collector errors are rethrown, so no second emission follows.
        if (emitting) throw e
        if (e is JsonSyntaxException) {
            SentryLogger.captureException(SentryLevel.DEBUG, e)
        }
    }

    val data = networkFetcher.invoke()
    try {
        val parsedData = Gson().fromJson<Any>(data, ConditionalFallbackTypeToken().type)
        emit.emit(parsedData)
        cacheStore.putCached(data, cacheKey)
    }
    catch (e:JsonSyntaxException){
        SentryLogger.captureWithPayload(e, JSONObject(data.toString()), null, SentryLevel.WARNING, e)
        throw e
    }
    catch (e: Throwable) {
        ThrowableMapper.mapToApplicationError(e)
        e.message
        throw e
    }
}
