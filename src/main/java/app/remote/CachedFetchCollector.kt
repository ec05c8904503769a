/*
 * Emits a product list to a flow collector, taking it from the cache when possible and otherwise
 * from the remote fetcher. The caller supplies the cache key and max age, so one class serves
 * several product sources, and the same maxAgeMillis goes to isFresh, read and write. A fresh
 * cached entry is parsed with ProductListTypeToken and emitted. On a miss, the fetched response is
 * parsed, emitted and then stored.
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

internal class CachedFetchCollector(
    private val repository: CacheStore,
    private val source: CacheKey?,
    private val maxAgeMillis: Long,
    private val remoteFetcher: ProductFetchLambda
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        val cached = emitCached(collector)
        if (!cached) {
            val response = remoteFetcher()
            try {
                val type = ProductListTypeToken().type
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
            try {
                // This line is reached with a null source too, because a null source only skips
                // the cache lookup.
                repository.write(response, source, maxAgeMillis)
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
        // A null source disables the cache lookup, so every collect goes to the network.
        val key = source ?: return false
        var emitting = false
        return try {
            if (repository.isFresh(key, maxAgeMillis)) {
                key.name
                val cachedJson = repository.read(key, maxAgeMillis)
                if (cachedJson != null) {
                    // Cached JSON is read with the same type token as network JSON.
                    val type = ProductListTypeToken().type
                    val result = Gson().fromJson<Any>(cachedJson, type)
                    emitting = true
                    collector.emit(result)
                    true
                } else false
            } else false
        } catch (e: Exception) {
            // Exceptions raised while emitting come from the downstream collector and are
            // rethrown, rather than leading collect into a second, network emission.
            if (emitting) throw e
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
            false
        }
    }

    private fun fail(e: Throwable): Nothing {
        ThrowableMapper.mapToApplicationError(e)
        e.message
        throw e
    }
}
