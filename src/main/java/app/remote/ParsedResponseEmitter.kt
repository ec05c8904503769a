/*
 * Fetches a rating summary through ItemFetchLambda, parses the JsonObject with
 * RatingSummaryResponseType's Type and emits the untyped result. Syntax errors are reported with
 * the raw body as a warning, other errors go through mapToApplicationError, and both are rethrown.
 */
package app.remote

import app.errors.mapToApplicationError
import app.reporting.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class ParsedResponseEmitter(
    private val source: ItemFetchLambda,
) {
    suspend fun emit(collector: FlowCollector<Any>) {
        val response = source() as JsonObject
        try {
            val type = RatingSummaryResponseType().type
            val model = Gson().fromJson<Any>(response, type)
            collector.emit(model)
        } catch (e: JsonSyntaxException) {
            ErrorReporter.reportError(
                e,
                JSONObject(response.toString()),
                null,
                SentryLevel.WARNING,
                e
            )
            // A throw from this handler bypasses the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            mapToApplicationError(e)
            throw e
        }
    }
}
