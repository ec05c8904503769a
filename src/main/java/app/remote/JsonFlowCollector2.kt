/*
 * Fetches a JSON tree through RefreshableFetchLambda, deserialises it with Gson into the type
 * captured by RawJsonTypeToken2 and emits the result downstream.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.p_2
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonFlowCollector2(private val owner: RefreshableFetchLambda) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // A non-p_2 result fails this cast before the try, so neither handler below sees it.
        val jsonElement = owner() as p_2
        try {
            val type = RawJsonTypeToken2().type
            val obj: Any = Gson().fromJson(jsonElement, type)
            collector.emit(obj)
        } catch (e: JsonSyntaxException) {
            // A payload that does not match the target type is sent to Sentry as a JSONObject at
            // WARNING level before the exception propagates.
            SentryLogger.captureWithPayload(e, JSONObject(jsonElement.toString()), null, SentryLevel.WARNING,e)
            throw e
        } catch (t: Throwable) {
            // Errors from Gson or the collector pass through ThrowableMapper and are rethrown as
            // they are.
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
