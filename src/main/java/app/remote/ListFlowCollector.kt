/*
 * Parses the handler's raw JSON into a product list response and emits it to the flow. A JSON
 * syntax error is logged to Sentry as a warning, with the raw response as payload, then rethrown.
 * Any other error passes through the application error mapper and is rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import com.google.gson.reflect.TypeToken
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.elmerio.models.Product
import com.elmerio.models.ResponseListModel
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// Flow body: fetches the raw JSON response and emits it parsed into the list model.
class ListFlowCollector(private val handler: AuthRequestLambda2) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // This call sits outside the try, so failures of the request itself skip both catch
        // blocks.
        val initialResponse = handler()
        try {
            val typeToken = object : TypeToken<ResponseListModel<Product>>() {}.getType()

            val finalData: Any = Gson().fromJson(initialResponse, typeToken)

            collector.emit(finalData)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(initialResponse.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
