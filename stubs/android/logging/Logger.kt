// Stand-in for MoEngage core's Logger (com.moengage.core.internal.logger.Logger); MoEngage is not on Maven Central.
// Records nothing: the message lambdas are not run.
package logging

class Logger {
    fun log(logLevel: Int = 5, throwable: Throwable? = null, logData: (() -> Any?)? = null, message: () -> Any?) {}

    companion object {
        fun print(logLevel: Int = 5, throwable: Throwable? = null, logData: (() -> Any?)? = null, message: () -> Any?) {}
    }
}
