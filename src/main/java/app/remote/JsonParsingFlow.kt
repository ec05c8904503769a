/*
 * Fetches a response, parses it with Gson into the token's type and emits it once, with no
 * caching. Syntax errors are reported to Sentry with the payload at warning level, and all
 * failures propagate out of the flow.
 */
package app.remote

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import io.sentry.SentryLevel
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.data.ThrowableMapper
import app.logging.SentryLogger

internal suspend fun jsonParsingFlow(
    networkFetcher: JsonSource,
    emit: FlowCollector<Any>,
){
    val data = networkFetcher.invoke()
    try {
        val parsedData =  Gson().fromJson<Any>(data, JsonParsingTypeToken().type)
        emit.emit(parsedData)
    }
    catch (e:JsonSyntaxException){
        SentryLogger.captureWithPayload(e, JSONObject(data.toString()), null, SentryLevel.WARNING, e)
        throw e
    }
    catch (e: Throwable) {
        ThrowableMapper.mapToApplicationError(e)
        e.message
        throw e
    }
}
