/*
 * Parses the handler's raw JSON into a single products response and emits it to the flow. A JSON
 * syntax error is logged to Sentry as a warning and rethrown; any other error goes through the
 * application error mapper and is rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import com.google.gson.reflect.TypeToken
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.Products
import com.elmerio.models.ResponseModel
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// Flow body: fetches the raw JSON response and emits it parsed into the response model.
class ModelFlowCollector(private val handler: RegisterRequestLambda) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // This call sits outside the try, so request failures propagate without logging or
        // mapping.
        val initialResponse = handler()
        try {
            val typeToken = object : TypeToken<ResponseModel<Products>>() {}.getType()

            val finalData: Any = Gson().fromJson(initialResponse, typeToken)

            collector.emit(finalData)
        } catch (e: JsonSyntaxException) {
            // If the body is not a JSON object, it is wrapped under a "body" key so that building
            // the log payload cannot throw.
            val payload = runCatching { JSONObject(initialResponse.toString()) }
                .getOrElse { JSONObject().put("body", initialResponse.toString()) }
            SentryLogger.captureWithPayload(e, payload, null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
