package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Collector that fetches the raw response from a [ListSupplier], parses it into a
 * [JsonObject] and emits the result.
 */
class ParsedListCollector(
    private val fetcher: ListSupplier,
    ) {
    /** Fetch failures propagate unchanged. A parse failure is reported together with
     * the payload and rethrown; any other failure while parsing or emitting is passed
     * to [ThrowableMapper] and rethrown. */
    suspend fun collect(collector: FlowCollector<JsonObject?>) {
        // Failures from the fetch are not caught, so they bypass reporting and mapping.
        val jsonTree = fetcher.invoke()
        try {
            val result = Gson().fromJson<JsonObject>(jsonTree, LoyaltyProgramTypeToken().type)
            // A null parse result throws NullPointerException on the force-unwrap and is handled
            // by the general catch.
            collector.emit(result!!)
        } catch (error: JsonSyntaxException) {
            // Payloads that are not JSON objects are reported as their raw text.
            val payload = runCatching { JSONObject(jsonTree.toString()) }
                .getOrElse { JSONObject().put("payload", jsonTree.toString()) }
            SentryLogger.captureWithPayload(error, payload, null, SentryLevel.WARNING, error)
            throw error
        } catch (error: Throwable) {
            // The mapper's result is ignored; the original error propagates.
            ThrowableMapper.mapToApplicationError(error)
            error.message
            throw error
        }
    }
}
