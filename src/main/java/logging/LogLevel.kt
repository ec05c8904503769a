package logging

/** How serious a [LogEntry] is. */
enum class LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR
}
