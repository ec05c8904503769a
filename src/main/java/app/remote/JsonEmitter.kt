/*
 * Runs the account verification request, parses the JSON reply with Gson into LoginModelTypeCopy's
 * type and emits it to the collector. Malformed JSON is logged with the payload and rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.flow.ValueCollector
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class JsonEmitter(private val source: AuthRequestLambda) {
    suspend operator fun invoke(collector: ValueCollector<Any>) {
        // This cast is not covered by the catches below, so a reply that is not a JSON object
        // fails with ClassCastException.
        val responseJson = source() as JsonObject

        try {
            val responseObject: Any = Gson().fromJson(responseJson, LoginModelTypeCopy().type)
            collector.emit(responseObject)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(responseJson.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            // Errors other than JSON syntax errors, including failures from emit, pass through the
            // mapper and are then rethrown unchanged.
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
