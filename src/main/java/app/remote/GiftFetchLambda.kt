/*
 * Suspending flow body that parses the JsonObject from g into the gift response type and emits it
 * to p1. Malformed JSON is reported to Sentry with the raw payload at warning level and rethrown.
 * Other errors go through ThrowableMapper.mapToApplicationError and are rethrown unchanged.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import app.data.ThrowableMapper
import app.logging.SentryLogger
import io.sentry.SentryLevel
import org.json.JSONObject
import yi.j_2

class GiftFetchLambda(private val g: GiftFetcher) : suspend (j_2<Any?>) -> Unit {
    override suspend fun invoke(p1: j_2<Any?>) {
        val jsonElement = (g.invoke() as JsonObject)
        try {
            val type = GiftResponseType().type
            val result: Any = Gson().fromJson(jsonElement, type)
            // Because the emit sits inside the try, a failure raised by the collector is also
            // caught by the Throwable handler and rethrown.
            p1.emit(result)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(jsonElement.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            val message = e.message
            throw e
        }
    }
}
