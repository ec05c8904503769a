/*
 * Runs a service call, parses the JSON with Gson into the JsonElementTypeToken type, and emits it
 * downstream. Parse errors are reported at warning level with the raw JSON and rethrown. Other
 * errors go to the throwable mapper and are rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class ResponseParseLambda(private val block: ServiceCallLambda) {
    suspend operator fun invoke(downstream: FlowCollector<Any>) {
        // The call runs outside the try, so its exceptions skip both reporting and mapping. Errors
        // from the downstream emit are caught by the handlers below.
        val json = block()
        try {
            val type = JsonElementTypeToken().type
            val result = Gson().fromJson<Any>(json, type)
            downstream.emit(result)
        } catch (e: JsonSyntaxException) {
            // Reportar el error de parseo junto con el JSON recibido
            SentryLogger.captureWithPayload(e, JSONObject(json.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
