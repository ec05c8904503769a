/*
 * Runs the rating request, reads its JsonObject result as ResponseModel<TotalRatesModel> via Gson
 * and emits it; parse errors go to Sentry with the raw JSON, and every failure is rethrown.
 */
package app.remote

import app.data.ThrowableMapper
import app.logging.SentryLogger
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.elmerio.models.ResponseModel
import com.elmerio.models.TotalRatesModel
import io.sentry.SentryLevel
import org.json.JSONObject
import yi.j_2

class JsonEmitLambda2(private val request: PostRatingRequest) {
    suspend fun collect(collector: j_2<Any?>) {
        // The cast runs before the try, so a result that is not a JsonObject fails with
        // ClassCastException that neither handler sees.
        val raw = request() as JsonObject
        try {
            collector.emit(
                Gson().fromJson(
                    raw,
                    object : TypeToken<ResponseModel<TotalRatesModel>>() {}.getType()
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
