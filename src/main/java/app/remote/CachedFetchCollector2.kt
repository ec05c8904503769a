/*
 * Emits one parsed ResponseModel<OnDeleteModel> into a flow, preferring cached JSON over a fresh
 * fetch. If a cache key is given and the store reports it valid, the cached text is parsed and
 * emitted, and the call ends there. Otherwise option2 supplies fresh JSON, which is parsed and
 * emitted and then passed to the cache store's put with the key.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import app.data.CacheStore
import data.mapToApplicationError
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import app.logging.SentryLogger
import org.json.JSONObject
import app.storage.CacheKey

class CachedFetchCollector2(
    private val collector: CacheStore,
    private val option: CacheKey?,
    private val option2: DelayedFlowCollector,
) {

    suspend operator fun invoke(fc: FlowCollector<Any?>) {
        // Serve a valid cached entry if there is one; otherwise fall through to the network.
        option?.let {
            // Set just before emit, so an exception from the downstream collector is rethrown
            // instead of being treated as a failed cache read.
            var emitting = false
            try {
                if (collector.isValid(it, 0L)) {
                    it.name
                    collector.get(it, 0L)?.let { json ->
                        val parsed = Gson().fromJson<Any>(
                            json, DeleteResponseType().getType()
                        ) as Any
                        emitting = true
                        fc.emit(parsed)
                        // Once a cached value has been emitted, this return skips the network
                        // fetch and the cache write.
                        return
                    }
                }
            } catch (exception: Exception) {
                // Failures before emitting fall through to the network fetch. Of these, only
                // malformed cached JSON is reported, at debug level.
                if (emitting) throw exception
                if (exception is JsonSyntaxException) SentryLogger.captureException(SentryLevel.DEBUG, exception)
            }
        }
        // Reached when the key is null, the entry is invalid, get returns null, or reading the
        // cache failed.
        val json = option2.invoke()
        try {
            fc.emit(
                Gson().fromJson<Any>(
                    json, DeleteResponseType().getType()
                ) as Any
            )
        } catch (sty: JsonSyntaxException) {
            // Malformed fresh JSON is reported at warning level with the raw payload attached,
            // then rethrown so the flow fails.
            SentryLogger.captureWithPayload(sty, JSONObject(json.toString()), null, SentryLevel.WARNING, sty)
            throw sty
        } catch (t: Throwable) {
            mapToApplicationError(t)
            t.message
            throw t
        }
        try {
            // This runs only after a successful parse and emit, so a response that fails to parse
            // is never written to the cache.
            collector.put(json, option, 0L, 24)
        } catch (sty: JsonSyntaxException) {
            SentryLogger.captureWithPayload(sty, JSONObject(json.toString()), null, SentryLevel.WARNING, sty)
            throw sty
        } catch (t: Throwable) {
            mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
