/*
 * Each collect call runs TokenRequestLambda once, sending the token to registerOneSignal. The
 * result is cast to JsonObject, deserialized with JsonElementTypeToken's type, and emitted
 * untyped. Parse errors go to Sentry at WARNING level with the payload, and every caught error is
 * rethrown.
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

// Parses the fetched JSON payload and emits it; parse failures are reported together with the payload.
class ParsedPayloadCollectorAlt(private val fetcher: TokenRequestLambda) {
    suspend fun collect(result: FlowCollector<Any>) {
        // A null or non-JsonObject result fails this cast outside the try, so it is never reported
        // to Sentry.
        val payload = fetcher.invoke() as JsonObject
        try {
            val parsed: Any = Gson().fromJson(payload, JsonElementTypeToken().type)
            result.emit(parsed)
        } catch (jsonError: JsonSyntaxException) {
            SentryLogger.captureWithPayload(jsonError, JSONObject(payload.toString()), null, SentryLevel.WARNING, jsonError)
            throw jsonError
        } catch (otherError: Throwable) {
            ThrowableMapper.mapToApplicationError(otherError)
            otherError.message
            throw otherError
        }
    }
}
