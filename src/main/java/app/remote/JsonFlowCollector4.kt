/*
 * Reads a JSON tree from DelayedRequestLambda, deserialises it with Gson into the CartPayloadType
 * type and emits the object to the collector.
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

class JsonFlowCollector4(private val owner: DelayedRequestLambda) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The result must be a p_2; otherwise this cast throws ClassCastException before the try,
        // so nothing is logged.
        val jsonElement = owner() as p_2
        try {
            val type = CartPayloadType().type
            val obj: Any = Gson().fromJson(jsonElement, type)
            collector.emit(obj)
        } catch (e: JsonSyntaxException) {
            // A syntax failure sends the payload body to Sentry at WARNING level, and the same
            // exception is rethrown afterwards.
            SentryLogger.captureWithPayload(e, JSONObject(jsonElement.toString()),null,SentryLevel.WARNING,  e)
            throw e
        } catch (t: Throwable) {
            // Other failures, including ones from downstream emit, go through ThrowableMapper
            // before being rethrown unchanged.
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
