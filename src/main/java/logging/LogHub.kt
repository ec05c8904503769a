package logging

/** Collects the app's debug log entries in memory, in the order they were added. */
class LogHub private constructor() {

    private val entries = ArrayList<LogEntry>()

    @Synchronized
    fun add(entry: LogEntry) {
        entries.add(entry)
    }

    companion object {
        private val instance = LogHub()

        @JvmStatic
        fun getInstance(): LogHub = instance
    }
}
