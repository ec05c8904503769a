/*
 * Fetches comments through the request, decodes the JsonObject into
 * ResponseListModel<CommentModel> with an anonymous TypeToken that keeps the element type, and
 * emits the result to the collector; errors are rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.elmerio.models.CommentModel
import com.elmerio.models.ResponseListModel
import io.sentry.SentryLevel
import org.json.JSONObject
import yi.j_2

class JsonListEmitLambda(private val request: CommentRequest) {
    suspend fun collect(collector: j_2<Any?>) {
        val raw = request() as JsonObject
        try {
            // emit sits inside the try, so exceptions thrown by the downstream collector also
            // reach the handlers below and are rethrown.
            collector.emit(
                Gson().fromJson(
                    raw,
                    object : TypeToken<ResponseListModel<CommentModel>>() {}.getType()
                )
            )
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(raw.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }
}
