/*
 * Fetches the order section through its remote loader and emits it decoded with the order list
 * type token, reporting decode failures and rethrowing every error.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

/** Loads the order section remotely and emits it decoded. */
class SectionLoader(
    private val remoteLoader: FetchPageLambda3,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val response = remoteLoader()
        try {
            // The emit is inside the try, so a JsonSyntaxException thrown by the collector is also
            // reported as a warning.
            collector.emit(Gson().fromJson(response, OrderListTypeTokenCopy().type))
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(response.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
