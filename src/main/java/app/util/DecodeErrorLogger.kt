package app.util

import io.sentry.F0_2
import io.sentry.K0_2
import io.sentry.L_2
import io.sentry.b1_2

import org.json.JSONObject

/**
 * Fills the error-reporting scope with request details for a failed decode, then reports a message
 * built from them.
 */
class DecodeErrorLogger(
    private val logName: String?,
    private val urlEndpoint: String?,
    private val method: String?,
    private val statusCode: String?,
    private val json: JSONObject,
    private val isLogin: Boolean,
    private val level: b1_2
) : F0_2 {

    override fun g(theScope: L_2) {
        // Null fields are skipped rather than recorded as empty; each value goes in twice, under
        // two calls with partly different keys.
        logName?.let { theScope.d("log", it) }
        urlEndpoint?.let { theScope.d("url-endpoint", it) }
        method?.let { theScope.d("method", it) }
        statusCode?.let { theScope.d("statusCode", it) }
        // The body is always attached, even when every request field is null.
        theScope.d("json", json.toString())
        logName?.let { theScope.b("log", it) }
        urlEndpoint?.let { theScope.b("url", it) }
        method?.let { theScope.b("method", it) }
        statusCode?.let { theScope.b("status_code", it) }
        theScope.b("isLogin", "$isLogin")
        theScope.f(level)
        // Leaves the endpoint out of the message when it is unknown, so the text never reads "on
        // null".
        val message = if (urlEndpoint != null) {
            "DecodeError " + "on $urlEndpoint" + " \n " + "body: ${json.toJson()}"
        } else {
            "DecodeError " + "\n " + "body: ${json.toJson()}"
        }
        K0_2.b(message)
    }

}
