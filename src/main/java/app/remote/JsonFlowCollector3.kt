/*
 * Gets a JSON tree from SingleFetchLambda, converts it with Gson to the type from BaseModelType
 * and emits the object to the given flow collector.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.p_2
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class JsonFlowCollector3(private val owner: SingleFetchLambda) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // Casting here, outside the try, means a wrong result type escapes as ClassCastException
        // with no Sentry report.
        val jsonElement = owner() as p_2
        try {
            val type = BaseModelType().type
            val obj: Any = Gson().fromJson(jsonElement, type)
            collector.emit(obj)
        } catch (e: JsonSyntaxException) {
            // A malformed payload is logged to Sentry with its JSON body and WARNING level, then
            // rethrown to the flow.
            SentryLogger.captureWithPayload(e, JSONObject(jsonElement.toString()), null, SentryLevel.WARNING,e)
            throw e
        } catch (t: Throwable) {
            // Every other throwable, including one raised by emit, goes through ThrowableMapper
            // and is rethrown.
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
