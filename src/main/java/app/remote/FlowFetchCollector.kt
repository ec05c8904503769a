/*
 * Fetches JSON from the wrapped source and emits it into a flow, parsed as
 * ResponseModel<CartModel>, with no caching. If the JSON fails to parse, the error is reported
 * together with the raw payload and rethrown. Any other error is rethrown unchanged.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import data.mapToApplicationError
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import app.logging.SentryLogger
import org.json.JSONObject

class FlowFetchCollector(
    private val collector: FlowCollectorAndEmitter,
) {

    suspend operator fun invoke(fc: FlowCollector<Any?>) {
        val json = collector.invoke()
        try {
            fc.emit(
                Gson().fromJson<Any>(
                    json, CartResponseType3().getType()
                ) as Any
            )
        } catch (sty: JsonSyntaxException) {
            // Before rethrowing, sends the raw response to the logger as a JSONObject at warning
            // level, next to the exception.
            SentryLogger.captureWithPayload(sty, JSONObject(json.toString()), null, SentryLevel.WARNING, sty)
            throw sty
        } catch (t: Throwable) {
            // This also catches failures thrown by the downstream collector during emit, not only
            // failures from parsing.
            mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
