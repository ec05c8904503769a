package logging

/** One line of the app's debug log: what happened, where, and how serious it is. */
class LogEntry {
    var message: String? = null
    var category: String? = null
    var level: LogLevel = LogLevel.DEBUG
    val time: Long = System.currentTimeMillis()
}
