/*
 * Calls FetchByIdLambda, casts the result to a JsonObject and converts it with Gson into the type
 * captured by ResponseModelJsonTypeTokenB before emitting it. A JsonSyntaxException sends the raw
 * payload to Sentry at warning level, and that exception or any other throwable is rethrown to the
 * flow.
 */
package app.remote

import app.data.ThrowableMapper
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import flow.FlowCollector
import io.sentry.SentryLevel
import app.logging.SentryLogger
import org.json.JSONObject

internal class JsonEmitLambda(
    private val parser: FetchByIdLambda
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val parsedValue: JsonElement = parser() as JsonObject
        try {
            val type = ResponseModelJsonTypeTokenB().type
            val value: Any = Gson().fromJson<Any>(parsedValue, type)
            // Emit runs inside the try, so a failure thrown by the downstream collector reaches
            // one of the catch branches and is also rethrown.
            collector.emit(value)
        } catch (e: JsonSyntaxException) {
            // Report the raw payload of a malformed response before rethrowing
            SentryLogger.captureWithPayload(
                e,
                JSONObject(parsedValue.toString()),
                null,
                SentryLevel.WARNING,
                e
            )
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
