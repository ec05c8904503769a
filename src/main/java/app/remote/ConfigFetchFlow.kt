/*
 * Emits one value to a flow collector, using the cached copy under the key when there is one and
 * otherwise fetching through the fallback and caching the raw result. invoke fetches only when
 * emitCached returns false. Cached text is parsed with ConfigTypeToken and fetched text with
 * ListTypeToken.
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

class ConfigFetchFlow(
    private val store: CacheStore,
    private val key: CacheKey?,
    private val fallback: SourceFetchLambda,
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        if (emitCached()) return
        val fetched = fallback()
        try {
            emit(Gson().fromJson<Any?>(fetched, ListTypeToken().type))
            // The write comes after emit, so the raw fetch is cached only if parsing and the
            // collector both succeed.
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
        val k = key ?: return false
        var emitting = false
        return try {
            if (!store.isCached(k, 0L)) return false
            k.name
            val cached = store.read(k, 0L) ?: return false
            val parsed = Gson().fromJson<Any?>(cached, ConfigTypeToken().type)
            emitting = true
            emit(parsed)
            true
        } catch (e: Exception) {
            // A failure after emitting began came from the collector, so it is rethrown instead of
            // being followed by a second emit from the network.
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
