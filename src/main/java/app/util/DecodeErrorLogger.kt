package app.util

import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.ScopeCallback
import io.sentry.SentryLevel

import org.json.JSONObject

/**
 * Fills a Sentry scope with the request details of a failed decode and then captures a message
 * describing it.
 */
class DecodeErrorLogger(
    private val logName: String?,
    private val urlEndpoint: String?,
    private val method: String?,
    private val statusCode: String?,
    private val json: JSONObject,
    private val isLogin: Boolean,
    private val level: SentryLevel
) : ScopeCallback {

    override fun run(theScope: IScope) {
        // Each nullable field is added as both an extra and a tag only when present; json is
        // always attached as an extra, and isLogin as the tag text true or false.
        logName?.let { theScope.setExtra("log", it) }
        urlEndpoint?.let { theScope.setExtra("url-endpoint", it) }
        method?.let { theScope.setExtra("method", it) }
        statusCode?.let { theScope.setExtra("statusCode", it) }
        theScope.setExtra("json", json.toString())
        logName?.let { theScope.setTag("log", it) }
        urlEndpoint?.let { theScope.setTag("url", it) }
        method?.let { theScope.setTag("method", it) }
        statusCode?.let { theScope.setTag("status_code", it) }
        theScope.setTag("isLogin", "$isLogin")
        theScope.level = level
        // The message names the endpoint only when urlEndpoint is set.
        val message = if (urlEndpoint != null) {
            "DecodeError " + "on $urlEndpoint" + " \n " + "body: ${json.toJson()}"
        } else {
            "DecodeError " + "\n " + "body: ${json.toJson()}"
        }
        Sentry.captureMessage(message)
    }

}
