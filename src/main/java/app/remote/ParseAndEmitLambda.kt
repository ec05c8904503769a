/*
 * Fetches buy-as-gift info through ProductFetchLambda2, parses it with Gson using
 * GiftSingleResponseType and emits the result. Parse failures are logged with the payload and
 * rethrown, and other errors go through ThrowableMapper and are rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// ── Parse JSON via Gson and Emit ──────────────────────────────────
class ParseAndEmitLambda(private val source: ProductFetchLambda2) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        val jsonObject = source.invoke()
        try {
            val parsed: Any = Gson().fromJson(jsonObject, GiftSingleResponseType().type)
            // The emit runs inside the try, so exceptions from the collector also reach the catch
            // blocks.
            collector.emit(parsed)
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(jsonObject.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            throw e
        }
    }
}
