/*
 * Emits an article response into a flow, trying the cache first. If no refresh is forced, a schema
 * key is given and the cache says its entry is valid, the cached text is parsed and emitted.
 * Otherwise fallbackFetch runs, and its parsed result is emitted and then cached.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import flow.EmissionCollector
import io.sentry.SentryLevel
import app.logging.SentryLogger
import org.json.JSONObject

class CachedFetchEmitLambda(
    private val cache: CacheStore,
    private val forceRefresh: Boolean?,
    private val schema: CacheKey?,
    private val fallbackFetch: FetchOrderLambda

) {
    suspend operator fun invoke(collector: EmissionCollector) {
        // Serve the cached copy unless a refresh is forced; any cache failure falls back to fetching
        var emitting = false
        try {
            if (forceRefresh != true && schema != null && cache.isValid(schema, 0L)) {
                val cached = cache.get(schema, 0L)
                if (cached != null) {
                    val parsed: Any = Gson().fromJson(cached, ArticleModelType().type)
                    // Set just before emit so that an error thrown by the collector is rethrown
                    // below, rather than being taken as a bad cache entry and followed by a second
                    // fetch.
                    emitting = true
                    collector.emit(parsed)
                    return
                }
            }
        } catch (e: Exception) {
            if (emitting) throw e
            // Only malformed cached JSON is logged; other cache errors fall through to a fetch
            // without a report.
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }
        val value = fallbackFetch()
        try {
            val parsed: Any = Gson().fromJson(value, ArticleResponseType().type)
            collector.emit(parsed)
            // The value is cached only after a successful parse and emit, so a failure leaves the
            // cache unchanged.
            cache.put(value, schema)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(value.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.report(e)
            throw e
        }
    }


}
