/*
 * Fetches the offer section through its remote loader and emits it decoded with the offer list
 * type token. Decode failures are reported with the raw response and rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Loads the offer section remotely and emits it decoded. */
class HomeSectionLoader(
    private val forceRefresh: Boolean?,
    private val remoteLoader: ProcessItemLambda,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = remoteLoader()
        try {
            collector.emit(Gson().fromJson(response, OfferListTypeTokenCopy().type))
        } catch (e: JsonSyntaxException) {
            // Rebuilding the response as a JSONObject attaches the exact undecodable body to the
            // WARNING-level report.
            SentryLogger.captureWithPayload(e, JSONObject(response.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
