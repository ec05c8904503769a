/*
 * Emits one parsed value to the collector. It emits the cached JSON for the key when that is
 * present and parseable. Otherwise it emits the fetcher's response, which is then stored under the
 * key. Cache read or parse errors fall back to the network, while network parse errors are
 * reported and rethrown.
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

internal suspend fun cacheOrNetworkFlow(
    cacheStore: CacheStore,
    cacheKey: CacheKey?,
    networkFetcher: SuspendFetchLambda,
    emit: FlowCollector<Any>,
) {
    // Any failure while reading the cache falls back to the network below.
    var emitting = false
    try {
        if (cacheKey != null) {
            if (cacheStore.isCached(cacheKey)) {
                cacheKey.name
                val cachedData = cacheStore.getCached(cacheKey)
                if (cachedData != null) {
                    val parsed = Gson().fromJson<Any>(cachedData, CacheOrNetworkCachedTypeToken().type)
                    emitting = true
                    emit.emit(parsed)
                    return
                }
            }
        }
    } catch (e: Exception) {
        // A failure thrown by the collector itself is rethrown rather than followed by a second
        // emission from the network.
        if (emitting) throw e
        if (e is JsonSyntaxException) {
            SentryLogger.captureException(SentryLevel.DEBUG, e)
        }
    }

    val data = networkFetcher.invoke()
    try {
        val parsedData  = Gson().fromJson<Any>(data, FileUtils().type)
        emit.emit(parsedData)
        // Written only after the collector accepted the value, so a payload that fails to parse is
        // never cached.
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
