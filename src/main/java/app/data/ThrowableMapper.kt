/*
 * Converts low-level network and parsing exceptions into ApplicationError values with an ErrorType
 * and returns every other throwable unchanged. mapToApplicationError is the only entry point. Only
 * ApplicationErrors that reach its fallback branch go through shouldSendLog and, if accepted,
 * sendLog, which reports them to Sentry. No state is kept, so calls can come in any order.
 */
package app.data

import com.google.gson.JsonSyntaxException
import com.elmerio.domain.responseHandler.ApplicationError
import com.elmerio.domain.responseHandler.ErrorType
import io.sentry.Sentry
import io.sentry.SentryLevel
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertificateException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.HttpException

abstract class ThrowableMapper {

    companion object {
        fun mapToApplicationError(throwable: Throwable): Throwable {
            // Branches are checked top to bottom, so subclasses must stay above their parents:
            // ConnectException and NoRouteToHostException above SocketException, and
            // SSLHandshakeException and SSLPeerUnverifiedException above SSLException.
            return when (throwable) {
                is UnknownHostException -> {
                    return ApplicationError(errorType = ErrorType.Network.ClientSide.NoInternetConnection)
                }

                is SocketTimeoutException -> {
                    return ApplicationError(errorType = ErrorType.Network.ClientSide.SocketTimeout)
                }

                is ConnectException -> {
                    return ApplicationError(errorType = ErrorType.Network.ClientSide.ConnectException)
                }

                is CancellationException -> {
                    // On the JVM, coroutine cancellation uses this same exception type, so it is
                    // returned as is and cancellation keeps propagating.
                    return throwable
                }

                is ConnectionShutdownException -> {
                    return throwable
                }

                is NoRouteToHostException -> {
                    return ApplicationError(errorType = ErrorType.Network.ClientSide.NoRouteToHostException)
                }

                is SocketException -> {
                    // Any other SocketException gets the same NoRouteToHostException error type as
                    // the branch above.
                    return ApplicationError(errorType = ErrorType.Network.ClientSide.NoRouteToHostException)
                }

                is SSLHandshakeException -> {
                    return throwable
                }

                is CertificateException -> {
                    return throwable
                }

                is SSLPeerUnverifiedException -> {
                    return throwable
                }

                is SSLException -> {
                    return throwable
                }

                is HttpException -> {
                    // Retrofit HTTP errors pass through as the same object, so callers can still
                    // inspect the response.
                    return throwable
                } is JsonSyntaxException -> {
                    // This branch yields its value through the when expression rather than an
                    // explicit return, and the mapped error is not logged.
                    ApplicationError(errorType = ErrorType.JsonMappingException)
                }

                else -> {
                    // Errors built in the branches above never reach this check, so only
                    // ApplicationErrors passed in from elsewhere can be logged.
                    if (throwable is ApplicationError) {
                        if (shouldSendLog(throwable)) {
                            sendLog(throwable, SentryLevel.DEBUG)
                        }
                    }
                    return throwable
                }
            }
        }

        private fun sendLog(exception: Throwable, sentryLevel: SentryLevel) {
            // Only mapped application errors are reported
            if (exception is ApplicationError) {
                // sendLog is only reached with an ApplicationError that shouldSendLog accepted,
                // so it is sent here.
                Sentry.withScope { scope ->
                    scope.level = sentryLevel
                    // withScope applies the level to this capture only, leaving the shared scope
                    // untouched.
                    Sentry.captureException(exception)
                }
            }
        }

        /**
         * Expected network outcomes return false, ForbiddenError is logged only when it carries an
         * errorMessage, and every other type returns true. For example, a ForbiddenError with a
         * null errorMessage is not sent.
         */
        private fun shouldSendLog(throwable: ApplicationError): Boolean {
            return with(throwable) {
                when (errorType) {
                    ErrorType.Network.ClientSide.BadRequest,
                    ErrorType.Network.ClientSide.AuthError,
                    ErrorType.Network.ClientSide.IncorrectData,
                    ErrorType.Network.ClientSide.NoInternetConnection,
                    ErrorType.Network.ClientSide.NotExists,
                    ErrorType.Network.ClientSide.NotFound,
                    ErrorType.Network.ClientSide.SocketTimeout,
                    ErrorType.Network.ClientSide.TooManyRequests,
                    ErrorType.Network.ServerSideError,
                    ErrorType.Network.UnexpectedResponseCode,
                        -> false

                    ErrorType.Network.ClientSide.ForbiddenError -> errorMessage != null

                    else -> true
                }
            }
        }
    }
}
