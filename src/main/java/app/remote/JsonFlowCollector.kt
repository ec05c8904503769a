/*
 * Takes the JSON tree returned by ConditionalCacheFetcher, turns it with Gson into the type held
 * by JsonResponseType3 and emits that object to the collector.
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

class JsonFlowCollector(private val owner: ConditionalCacheFetcher) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        // The cast is outside the try, so a result that is not a p_2 throws ClassCastException
        // without any logging.
        val jsonElement = owner() as p_2
        try {
            val type = JsonResponseType3().type
            val obj: Any = Gson().fromJson(jsonElement, type)
            collector.emit(obj)
        } catch (e: JsonSyntaxException) {
            // Reports the raw payload to Sentry at WARNING level, then rethrows so the flow fails.
            SentryLogger.captureWithPayload(e, JSONObject(jsonElement.toString()), null, SentryLevel.WARNING,e)
            throw e
        } catch (t: Throwable) {
            // Any other failure, including one thrown downstream by emit, is handed to
            // ThrowableMapper and then rethrown unchanged.
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
