/*
 * Fetches a raw response from the supplied lambda, parses it with Gson into
 * ResponseModel<OrderDetailsRating>, and emits the result to the collector.
 */
package app.remote

import app.data.ThrowableMapper
import app.flow.FlowCollector
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class OrderRatingFlowCollector(private val source: FetchAfterDelayLambda) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // This call sits outside the try, so a failing fetch propagates without being logged or
        // mapped here.
        val response = source()
        try {
            val model: Any = Gson().fromJson(
                response,
                OrderRatingResponseTypeCopy().type
            )
            collector.emit(model)
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is reported with the raw body attached, then rethrown so the flow
            // fails.
            SentryLogger.captureWithPayload(
                e,
                JSONObject(response.toString()),
                null,
                SentryLevel.WARNING,
                e
            )
            throw e
        } catch (e: Throwable) {
            // Other errors go through the mapper, then the original exception is rethrown.
            ThrowableMapper.mapToApplicationError(e)
            throw e
        }
    }
}
