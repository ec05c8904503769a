package app.logging

import io.sentry.Sentry
import io.sentry.SentryLevel
import org.json.JSONObject

/**
 * Reports failures to Sentry at a chosen level, each in its own scope so the level and extras do
 * not leak into later events.
 */
object SentryLogger {

    /**
     * Reports a response that could not be read, with the JSON it came with (and its endpoint when
     * known) attached to the event.
     */
    fun captureWithPayload(
        exception: Throwable,
        json: JSONObject?,
        url: String?,
        level: SentryLevel,
        original: Throwable,
    ) {
        Sentry.withScope { scope ->
            scope.level = level
            scope.setExtra("log", exception.toString())
            url?.let { scope.setTag("url-endpoint", it) }
            json?.let { scope.setExtra("json", it.toString()) }
            Sentry.captureException(original)
        }
    }

    fun captureException(level: SentryLevel, throwable: Throwable) {
        Sentry.withScope { scope ->
            scope.level = level
            Sentry.captureException(throwable)
        }
    }
}
