/*
 * Runs the action and parses its response with Gson into the gift response list type. It emits the
 * result to the collector and reports JSON syntax failures before rethrowing.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import app.data.ThrowableMapper
import app.logging.SentryLogger
import yi.FlowCollector
import org.json.JSONObject

suspend fun ResponseJsonEmitLambda(collector: FlowCollector<Any>, block: DelayedRetryAction) {
    // This call is outside the try, so failures here propagate without being reported by this
    // function.
    val response = block.invoke()

    try {
        val typeToken = GiftResponseListTypeToken()
        val value: Any = Gson().fromJson(response, typeToken.type)
        collector.emit(value)
    } catch (e: JsonSyntaxException) {
        // Report the payload that failed to parse before rethrowing
        SentryLogger.captureWithPayload(e, JSONObject(response.toString()), null, SentryLevel.WARNING, e)
        throw e
    } catch (throwable: Throwable) {
        ThrowableMapper.mapToApplicationError(exception = throwable)
        throwable.message
        throw throwable
    }
}
