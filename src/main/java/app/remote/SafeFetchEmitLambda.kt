/*
 * Runs the add-to-cart request and emits its parsed response into the flow. Parse and emit
 * failures are reported before they are rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import flow.EmissionCollector
import io.sentry.SentryLevel
import app.logging.SentryLogger
import org.json.JSONObject

class SafeFetchEmitLambda(private val fetch: AddToCartRequestLambda) {
    suspend operator fun invoke(collector: EmissionCollector) {
        // This call sits outside the try, so a failing request propagates without being reported
        // here.
        val json = fetch()
        try {
            val parsed: Any = Gson().fromJson(json, JsonElementResponseType().type)
            collector.emit(parsed)
        } catch (e: JsonSyntaxException) {
            // Logs the error with the raw response body attached.
            SentryLogger.captureWithPayload(e, JSONObject(json.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.report(e)
            throw e
        }
    }
}
