/*
 * Fetches a JsonObject, parses it with Gson into ResponseListModel<StoreScope> using
 * StoreScopeListTypeToken, and emits it to the collector. Syntax errors are reported with the raw
 * body as a warning before being rethrown, and other failures pass through mapToApplicationError
 * and are rethrown.
 */
package app.remote

import app.errors.mapToApplicationError
import app.reporting.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.elmerio.models.ResponseListModel
import com.elmerio.models.StoreScope
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class StoreScopeFlowEmitter(
    private val fetcher: suspend () -> Any,
) {
    suspend fun emit(collector: FlowCollector<ResponseListModel<StoreScope>>) {
        // A result that is not a JsonObject throws ClassCastException here, before any reporting.
        val response = fetcher() as JsonObject
        try {
            val type = StoreScopeListTypeToken().type
            val model = Gson().fromJson<ResponseListModel<StoreScope>>(response, type)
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
            mapToApplicationError(e)
            throw e
        } }
}
