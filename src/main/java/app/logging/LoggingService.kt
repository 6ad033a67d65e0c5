package app.logging

/**
 * The app's file log: [log] hands each line through [logFilter], which writes them to [logWriter]
 * in batches of [BATCH] (or when it is flushed). Under test ([isTesting]) nothing is kept.
 */
class LoggingService(
    private val isTesting: Boolean,
    private val logWriter: LogWriter,
    private val logFilter: LogFilter,
) {
    init {
        logFilter.attach(logWriter::write)
    }

    fun log(priority: Int, message: String) {
        if (isTesting) return
        if (logFilter.accept("$priority $message") >= BATCH) logFilter.flush()
    }

    companion object {
        const val BATCH = 20
    }
}
