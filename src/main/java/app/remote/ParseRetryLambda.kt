/*
 * Runs the supplied fetch, parses the JsonObject through the JsonElementType2 token and emits the
 * result. Syntax errors go to Sentry at WARNING with the payload, other errors go to
 * ThrowableMapper, and both are rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Fetches a response and emits it parsed; parse failures are reported with the raw payload. */
class ParseRetryLambda(val receiver: suspend () -> JsonObject) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val response = receiver()
        try {
            val type = JsonElementType2().type
            val parsed: Any = Gson().fromJson(response, type)
            collector.emit(parsed)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(response.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.report(e)
            e.message
            throw e
        }
    }
}
