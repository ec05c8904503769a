package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/**
 * Collector that fetches the raw response from a [ModelResponseSupplier], parses it
 * into the data model [T] and emits the parsed result.
 */
class ParsedResponseCollector<T>(
    private val fetcher: ModelResponseSupplier,
    ) {
    /** Fetch failures propagate unchanged. A parse failure is reported together with
     * the payload and rethrown; any other failure while parsing or emitting is passed
     * to [ThrowableMapper] and rethrown. */
    suspend fun collect(collector: FlowCollector<T?>) {
        // The fetch runs outside the try, so its failures skip the Sentry report and the mapper
        // and reach the caller unchanged.
        val jsonTree = fetcher.invoke()
        try {
            val result = Gson().fromJson<T>(jsonTree, ResponseModelJsonTypeToken<T>().type)
            // A null parse result, as from an empty payload, throws NullPointerException here and
            // lands in the general catch below.
            collector.emit(result!!)
        } catch (error: JsonSyntaxException) {
            // Rebuilding a JSONObject from the tree text throws for a non-object payload, which
            // replaces the original parse error.
            SentryLogger.captureWithPayload(error, JSONObject(jsonTree.toString()), null, SentryLevel.WARNING, error)
            throw error
        } catch (error: Throwable) {
            // The mapped value is discarded; the original error is what gets rethrown.
            ThrowableMapper.mapToApplicationError(error)
            error.message
            throw error
        }
    }
}
