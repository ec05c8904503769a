/*
 * Emits one parsed value into the flow collector, serving it from the cache when a key is present
 * and refresh is not forced, and otherwise from remoteFetcher. A cache hit is read, parsed with
 * CustomCategoriesTypeToken and emitted, and the method returns without any network call. Any
 * exception on the cache path is swallowed and control falls through to the remote fetch. The
 * remote response is parsed with DataTypeToken, emitted, and only then written back to the cache.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.flow.FlowCollector
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class CachedFetchLambda2(
    private val cache: CacheStore,
    private val forceRefresh: Boolean?,
    private val cacheKey: CacheKey?,
    private val remoteFetcher: SuspendFetchLambda2
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        val key = cacheKey
        // A null forceRefresh counts as not forced, so forceRefresh=null with a non-null key still
        // tries the cache; a null key always skips it.
        val shouldUseCache = forceRefresh != true && key != null

        if (shouldUseCache) {
            try {
                if (cache.isCached(key, 0L)) {
                    key.name
                    val cached = cache.read(key, 0L)
                    if (cached != null) {
                        val typeToken = CustomCategoriesTypeToken()
                        val data: Any = Gson().fromJson<Any>(cached, typeToken.type)
                        emit(data)
                        return
                    }
                }
            } catch (e: Exception) {
                // Every exception here is caught so that a bad cache entry falls back to the
                // network, but only JSON syntax errors are reported, at debug level.
                if (e is JsonSyntaxException) {
                    SentryLogger.captureWithPayload(
                        level = SentryLevel.DEBUG,
                        throwable = e
                    )
                }
            }
        } else if (key != null) {
            key.name
        }

        // The cast sits outside the try, so a non-JsonObject result fails with a
        // ClassCastException that is neither reported nor mapped.
        val response = remoteFetcher() as JsonObject
        try {
            val data: Any = Gson().fromJson<Any>(response, DataTypeToken().type)
            emit(data)
            // The write runs only after emit returns, so a response that fails to parse is never
            // cached; cacheKey is passed even when null.
            cache.write(response, cacheKey, 0L)
        } catch (e: JsonSyntaxException) {
            // The raw response is converted to an org.json object so it can be attached to the
            // report before the exception is rethrown.
            val ctx = JSONObject(response.toString())
            SentryLogger.captureWithPayload(e, ctx, null, level = SentryLevel.WARNING, original = e)
            throw e
        } catch (t: Throwable) {
            // Every other throwable goes through ThrowableMapper and is then rethrown unchanged.
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
