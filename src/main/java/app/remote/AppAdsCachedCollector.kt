/*
 * Emits the app ads list to a flow collector, preferring a cached copy under CacheKey.AppAds and
 * otherwise calling the remote fetcher. collect first tries emitCached, and fetches only when that
 * reports nothing was emitted. It then parses the response with AdListTypeToken, emits it and
 * writes the raw response to the cache. Syntax errors are logged with the response as payload
 * before being rethrown.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class AppAdsCachedCollector(
    private val repository: CacheStore,
    private val remoteFetcher: DefaultFetchLambda
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val cached = emitCached(collector)
        if (!cached) {
            val response = remoteFetcher()
            try {
                val type = AdListTypeToken().type
                // Network and cached responses both parse as an ad list.
                val result = Gson().fromJson<Any>(response, type)
                collector.emit(result)
            } catch (e: JsonSyntaxException) {
                SentryLogger.captureWithPayload(
                    e, JSONObject(response.toString()), null, SentryLevel.WARNING, e
                )
                throw e
            } catch (e: Throwable) {
                fail(e)
            }
            // The write comes after the emit, so the collector has already received the network
            // result even if caching then fails and throws.
            try {
                repository.write(response, CacheKey.AppAds, 0L)
            } catch (e: JsonSyntaxException) {
                SentryLogger.captureWithPayload(
                    e, JSONObject(response.toString()), null, SentryLevel.WARNING, e
                )
                throw e
            } catch (e: Throwable) {
                fail(e)
            }
        }
    }

    private suspend fun emitCached(collector: FlowCollector<Any?>): Boolean {
        var emitting = false
        return try {
            val key = CacheKey.AppAds
            if (repository.isFresh(key, 0L)) {
                val cachedJson = repository.read(key, 0L)
                if (cachedJson != null) {
                    val type = AdListTypeToken().type
                    val result = Gson().fromJson<Any>(cachedJson, type)
                    // Set just before emit so that an exception thrown downstream by the collector
                    // propagates instead of being treated as a cache miss.
                    emitting = true
                    collector.emit(result)
                    true
                } else false
            } else false
        } catch (e: Exception) {
            if (emitting) throw e
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
            // Read or parse failures before emitting return false so collect falls back to the
            // network, and only syntax errors are logged.
            false
        }
    }

    private fun fail(e: Throwable): Nothing {
        ThrowableMapper.mapToApplicationError(e)
        e.message
        throw e
    }
}
