/*
 * Fetches order ratings without any caching, parses the response as a ResponseListModel of
 * OrderRating and emits the result to the collector. Syntax errors are reported at warning level
 * with the raw response as payload. Every exception caught here is rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

internal class OrderRatingCollector(
    private val remoteFetcher: AlternateFetchLambda
) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        // The fetch sits outside the try, so its failures propagate without logging or mapping.
        val response = remoteFetcher()
        try {
            val type = OrderRatingListTypeToken().type
            val result = Gson().fromJson<Any>(response, type)
            collector.emit(result)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(
                e, JSONObject(response.toString()), null, SentryLevel.WARNING, e
            )
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
