/*
 * Runs the image upload and parses its JsonObject result with JsonResponseTypeToken3 before
 * emitting it. Gson syntax errors are reported at warning level with the response attached and
 * then rethrown. Other throwables pass through ThrowableMapper and are rethrown.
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

class JsonEmitLambda4(
    private val fetcher: ImageUploadLambda
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        // The cast is outside the try, so a wrong result type escapes without a report.
        val response = fetcher() as JsonObject
        try {
            val data: Any = Gson().fromJson<Any>(response, JsonResponseTypeToken3().type)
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
