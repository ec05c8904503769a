/*
 * Runs a coordinates request, parses the returned JSON with Gson into the BranchResponseTypeToken2
 * type, and emits the result downstream. Parse errors are reported at warning level with the raw
 * JSON attached and then rethrown. Every other error is passed to the throwable mapper and
 * rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class GenericResponseParseLambda(private val block: CoordinatesRequestLambda) {
    suspend operator fun invoke(downstream: FlowCollector<Any>) {
        // The request runs outside the try, so its own exceptions propagate without being reported
        // or mapped. Exceptions thrown by the downstream emit do fall into the catches below.
        val json = block()
        try {
            val type = BranchResponseTypeToken2().type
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
