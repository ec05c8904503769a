package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Collector that fetches the raw response from a [ResponseSupplier], parses it
 * into a [JsonObject] and emits it to the [FlowCollector].
 */
class ResponseCollector(
    private val fetcher: ResponseSupplier,
    ) {
    /** Fetch failures propagate unchanged. A parse failure is reported together with
     * the payload and rethrown; any other failure while parsing or emitting is passed
     * to [ThrowableMapper] and rethrown. */
    suspend fun collect(collector: FlowCollector<JsonObject?>) {
        // Fetch failures are outside the try and propagate without a report.
        val jsonTree = fetcher.invoke()
        try {
            // A null result from an empty payload makes the force-unwrap throw, which the general
            // catch maps and rethrows.
            val result = Gson().fromJson<JsonObject>(jsonTree, JsonObjectListTypeToken().type)
            collector.emit(result!!)
        } catch (error: JsonSyntaxException) {
            // A payload that is not a JSON object is reported as its raw text instead.
            val payload = runCatching { JSONObject(jsonTree.toString()) }
                .getOrElse { JSONObject().put("payload", jsonTree.toString()) }
            SentryLogger.captureWithPayload(error, payload, null, SentryLevel.WARNING, error)
            throw error
        } catch (error: Throwable) {
            // Only the side effect of mapping is kept; the original error is rethrown.
            ThrowableMapper.mapToApplicationError(error)
            error.message
            throw error
        }
    }
}
