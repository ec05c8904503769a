/*
 * Fetches the cart JSON from CartFetchLambda, parses it with Gson as ResponseModel<CartModel> and
 * emits the result to the collector.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

// ── Calls CartFetchLambda, parses via Gson and emits ─────────────

class CartParseLambda(private val remoteSource: CartFetchLambda) {
    suspend fun invoke(collector: FlowCollector<Any>) {
        val jsonObject = remoteSource.invoke()
        try {
            val parsed: Any = Gson().fromJson(jsonObject, CartResponseTypeToken().type)
            collector.emit(parsed)
        } catch (e: JsonSyntaxException) {
            // A malformed payload is reported at WARNING level with the raw JSON attached, then
            // rethrown. Any other failure is passed to ThrowableMapper and rethrown.
            SentryLogger.captureWithPayload(e, JSONObject(jsonObject.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            throw e
        }
    }
}
