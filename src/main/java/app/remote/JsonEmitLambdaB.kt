/*
 * Calls the keyed fetcher, parses its JsonObject response with DetailTypeToken and emits the
 * result. A parse failure sends the response as a warning payload and rethrows. Any other
 * throwable is mapped and rethrown unchanged.
 */
package app.remote

import app.data.ThrowableMapper
import app.flow.FlowCollector
import app.logging.SentryLogger
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject

class JsonEmitLambdaB(
    private val fetcher: KeyedFetchLambda
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        // A non-JsonObject result throws here, before the try, so it is not reported.
        val response = fetcher() as JsonObject
        try {
            val data: Any = Gson().fromJson<Any>(response, DetailTypeToken().type)
            emit(data)
        } catch (e: JsonSyntaxException) {
            val ctx = JSONObject(response.toString())
            SentryLogger.captureWithPayload(e, ctx, null, level = SentryLevel.WARNING, original = e)
            throw e
        } catch (t: Throwable) {
            ThrowableMapper.mapToApplicationError(t)
            t.message
            throw t
        }
    }
}
