/*
 * Fetches a JsonObject, parses it with Gson into ResponseModel<JsonObject> and emits it to the
 * collector. Syntax errors are reported with the raw body as a warning, and every failure is
 * rethrown.
 */
package app.remote

import app.errors.mapToApplicationError
import app.reporting.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.elmerio.models.ResponseModel
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class JsonResponseEmitter(
    private val fetcher: suspend () -> Any,
) {
    suspend fun emit(collector: FlowCollector<ResponseModel<JsonObject>>) {
        // The fetch and cast run before the try, so their exceptions skip reporting and mapping.
        val response = fetcher() as JsonObject
        try {
            val type = JsonResponseTypeToken().type
            val model = Gson().fromJson<ResponseModel<JsonObject>>(response, type)
            collector.emit(model)
        } catch (e: JsonSyntaxException) {
            ErrorReporter.reportError(
                e,
                JSONObject(response.toString()),
                null,
                SentryLevel.WARNING,
                e
            )
            throw e
        } catch (e: Throwable) {
            // This also catches exceptions thrown downstream by collector.emit.
            mapToApplicationError(e)
            throw e
        } } }
