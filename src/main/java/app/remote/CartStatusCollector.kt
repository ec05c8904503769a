/*
 * Each collect call runs the injected fetcher once, treats its result as a Gson JsonObject, and
 * deserializes it into ResponseModel<CartStatus.NextStep> using CartNextStepResponseType. The
 * typed response is emitted to the caller's FlowCollector. Every caught error is rethrown, so the
 * flow fails instead of completing empty.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.elmerio.models.CartStatus
import com.elmerio.models.ResponseModel
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// Parses the fetched JSON payload and emits it; parse failures are reported together with the payload.
class CartStatusCollector(private val fetcher: SendQuantityRequestLambda) {
    suspend fun collect(result: FlowCollector<ResponseModel<CartStatus.NextStep>>) {
        // A null or non-JsonObject result fails this cast before the try, so it reaches no Sentry
        // report.
        val payload = fetcher.invoke() as JsonObject
        try {
            val response: ResponseModel<CartStatus.NextStep> = Gson().fromJson(payload, CartNextStepResponseType().type)
            result.emit(response)
        } catch (jsonError: JsonSyntaxException) {
            // The Gson tree is re-serialized into an org.json JSONObject so the logger receives
            // the raw payload.
            SentryLogger.captureWithPayload(jsonError, JSONObject(payload.toString()), null, SentryLevel.WARNING, jsonError)
            throw jsonError
        } catch (otherError: Throwable) {
            ThrowableMapper.mapToApplicationError(otherError)
            otherError.message
            throw otherError
        }
    }
}
