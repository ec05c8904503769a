package app.logging

import com.onesignal.debug.internal.logging.Logging
import com.onesignal.debug.LogLevel
import com.onesignal.debug.IDebugManager

/**
 * Bridges IDebugManager onto the Logging singleton, so every instance reads and writes the same
 * process-wide levels.
 */
class LogLevelSettings : IDebugManager {
    /**
     * Constructing an instance resets the global levels to WARN and NONE, overriding anything set
     * earlier.
     */
    init {
        // Set the default log level to WARN.
        Logging.logLevel = LogLevel.WARN
        // Choose not to alert the developer to any errors.
        Logging.visualLogLevel = LogLevel.NONE
    }

    override var logLevel: LogLevel
        get() = Logging.logLevel
        set(value) {
            Logging.logLevel = value
        }

    override var alertLevel: LogLevel
        get() = Logging.visualLogLevel
        set(value) {
            Logging.visualLogLevel = value
        }
}
