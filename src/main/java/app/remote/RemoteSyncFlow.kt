/*
 * Fetches a payload through the fallback and emits it parsed with RecordTypeToken, with no
 * caching. A JSON syntax error is reported to Sentry at WARNING with the payload.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import org.json.JSONObject
import app.data.ThrowableMapper
import app.logging.SentryLogger
import app.flow.FlowCollector

class RemoteSyncFlow(
    private val fallback: RequestAndSendLambda,
) {
    suspend operator fun FlowCollector<Any?>.invoke() {
        // The fetch sits outside the try, so its failures skip both catch blocks and reach the
        // caller unlogged.
        val fetched = fallback()
        try {
            emit(Gson().fromJson<Any?>(fetched, RecordTypeToken().type))
        } catch (e: JsonSyntaxException) {
            SentryLogger.captureWithPayload(e, JSONObject(fetched.toString()), null, SentryLevel.WARNING, e)
            throw e
        } catch (e: Throwable) {
            ThrowableMapper.mapToApplicationError(e)
            e.message
            throw e
        }
    }

}
