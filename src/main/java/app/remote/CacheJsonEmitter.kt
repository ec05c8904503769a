/*
 * Requests a notification registration through the source, parses the JSON reply with Gson, emits
 * the result to the collector and then caches the raw JSON with cacheTime. Parse failures are
 * logged with the payload and rethrown. Other errors go through the error mapper and are rethrown
 * unchanged.
 */
package app.remote

import app.data.CacheStore
import app.data.ThrowableMapper
import app.flow.ValueCollector
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class CacheJsonEmitter(
    private val repository: CacheStore,
    private val forceRefresh: Boolean?,
    private val cacheTime: Long,
    private val source: FetchByNameLambda,
) {
    suspend operator fun invoke(collector: ValueCollector<Any>) {
        try {
            // The flag is only read; the request below runs either way.
            forceRefresh?.equals(true)
        } catch (e: Exception) {
            if (e is JsonSyntaxException) {
                SentryLogger.captureException(SentryLevel.DEBUG, e)
            }
        }

        // The cast sits outside the try, so a reply that is not a JSON object throws
        // ClassCastException with no logging or mapping.
        val responseJson = source() as JsonObject

        try {
            val responseObject: Any = Gson().fromJson(
                responseJson,
                NotificationResponseTypeCopy().type,
            )
            collector.emit(responseObject)

            // Caching runs only after a successful parse and emit, so a failed reply is never
            // stored.
            repository.saveCache(responseJson, null, cacheTime)
        } catch (e: JsonSyntaxException) {
            // This catch comes before the Throwable one, so malformed JSON is logged with the full
            // reply at warning level before it is rethrown.
            SentryLogger.captureWithPayload(e, JSONObject(responseJson.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
