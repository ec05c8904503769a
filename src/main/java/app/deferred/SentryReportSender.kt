/*
 * Builds a warning-level Sentry event from a JSON payload and the user store's current mode flag.
 * It passes these, with the event id, message, logger and transaction name, to DecodeErrorLogger,
 * which serves as the callback for Sentry.withScope.
 */
package app.deferred

import app.util.DecodeErrorLogger
import app.util.UiFactory
import com.elmerio.domain.responseHandler.ExceptionInterceptor
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.json.JSONObject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException

class SentryReportSender(
    private val jsonText: String,
    private val interceptor: ExceptionInterceptor,
    private val message: String,
    private val logger: String,
    private val transactionName: String,
    private val eventId: String
) {
    suspend fun send() {
        // Any Throwable here, including malformed jsonText rejected by the JSONObject constructor,
        // is printed, except cancellation, which is rethrown.
        try {
            UiFactory.apply {
                val jsonObj = JSONObject(jsonText)
                val level = SentryLevel.WARNING

                // Only the first emission is read, and the cast throws if it is not a Boolean,
                // which sends control to the Throwable catch below.
                val modeValue: Boolean = (
                    interceptor.userDataStore.modeFlow()
                ).first() as Boolean

                Sentry.withScope(
                    DecodeErrorLogger(
                        eventId,
                        message,
                        logger,
                        transactionName,
                        jsonObj,
                        modeValue,
                        level
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, since the broader Throwable catch
            // would otherwise swallow it.
            throw e
        } catch (e: Throwable) {
            // يطبع الخطأ ويستمر
            e.printStackTrace()
        }
    }

}
