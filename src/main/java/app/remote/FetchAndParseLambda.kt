/*
 * Serves a page through a flow, either from a fresh cache entry or from the network. With a
 * non-null key, the cache is checked for freshness, read and parsed as CachedPageType, and a hit
 * is emitted and ends the call. Otherwise receiver fetches the response, which is parsed as
 * ResponseListModel<LegacyProduct>, emitted, and then written back to the cache.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Emits the cached page when a usable cache entry exists; otherwise fetches the page,
 * emits the parsed result and stores the response in the cache.
 */
class FetchAndParseLambda(
    val subject: CacheStore,
    val target: CacheKey?,
    val textPtr: Long,
    val receiver: suspend () -> JsonObject,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        if (target != null) {
            var cachedPage: Any? = null
            try {
                // A stale entry is never read, so it falls through to a fetch.
                if (CacheStore.isFresh(subject, target, textPtr)) {
                    target.name
                    val cached = CacheStore.read(subject, target, textPtr)
                    if (cached != null) {
                        val type = CachedPageType().type
                        val parsed: Any = Gson().fromJson(cached, type)
                        cachedPage = parsed
                    }
                }
            } catch (e: Exception) {
                // Only malformed cache entries are reported; any failure falls through to a fresh fetch.
                if (e is JsonSyntaxException) {
                    SentryLogger.captureException(SentryLevel.DEBUG, e)
                }
            }
            if (cachedPage != null) {
                collector.emit(cachedPage)
                return
            }
        }
        // The fetch runs outside the try, so its own failures propagate unreported.
        val response = receiver()
        try {
            val type = LegacyProductListType2().type
            val parsed: Any = Gson().fromJson(response, type)
            collector.emit(parsed)
            // The cache is written only after a successful emit; if parsing or emitting throws,
            // nothing is stored.
            CacheStore.write(subject, response, target, textPtr, 24)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(response.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            // This also catches failures from emit and from the cache write; each is reported and
            // then rethrown.
            ThrowableMapper.report(e)
            e.message
            throw e
        }
    }
}
