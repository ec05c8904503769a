/*
 * Emits one value to a flow collector, using the cache only when the flag is false and a key is
 * set, and otherwise fetching through the fallback and caching the raw result. Cached text is
 * parsed with PageTypeToken and fetched text with ItemTypeToken.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.storage.CacheKey
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject
import app.logging.SentryLogger
import app.flow.FlowCollector

class FlagFetchFlow(
    private val store: CacheStore,
    private val enabled: Boolean?,
    private val key: CacheKey?,
    private val fallback: PendingFetchLambda,
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        if (emitCached()) return
        val fetched = fallback()
        try {
            emit(Gson().fromJson<Any?>(fetched, ItemTypeToken().type))
            // Reached only after a successful emit, so nothing is cached when parsing or
            // collecting fails.
            store.write(fetched, key, 0L)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(fetched.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }

    private suspend fun FlowCollector<Any?>.emitCached(): Boolean {
        var emitting = false
        return try {
            // A missing flag fails here and skips the cache.
            if (enabled!!) {
                key?.name
                // A true flag bypasses the cache even when a key exists, so every call goes to the
                // fallback.
                return false
            }
            val k = key ?: return false
            if (!store.isCached(k, 0L)) return false
            k.name
            val cached = store.read(k, 0L) ?: return false
            val parsed = Gson().fromJson<Any?>(cached, PageTypeToken().type)
            emitting = true
            emit(parsed)
            true
        } catch (e: Exception) {
            // Collector failures are rethrown, while cache failures fall back to fetching. For
            // example, a null flag throws inside the try, is not logged because it is not a
            // JsonSyntaxException, and returns false.
            if (emitting) throw e
            logIfJsonSyntax(e)
            false
        }
    }

    private fun logIfJsonSyntax(e: Exception) {
        when {
            e is JsonSyntaxException -> SentryLogger.captureException(SentryLevel.DEBUG, e)
        }
    }

}
