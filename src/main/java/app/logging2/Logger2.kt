package app.logging2

/**
 * Logging sink. Every method takes a message plus trailing specs values.
 */
interface Logger2 {
    fun logFailure(throwable: Throwable?, message: String?, vararg specs: Any?)
    fun logThrowable(throwable: Throwable?, message: String?, vararg specs: Any?)
    fun logException(exception: Exception?, message: String?, vararg specs: Any?)
    fun logError(message: String?, vararg specs: Any?)
    fun logWarning(message: String?, vararg specs: Any?)
    fun logInfo(message: String?, vararg specs: Any?)
    fun logVerbose(message: String?, vararg specs: Any?)
    fun logDebug(message: String?, vararg specs: Any?)
    /**
     * Attaches an int code to the message, next to the specs.
     */
    fun logWithCode(message: String?, code: Int, vararg specs: Any?)
    /**
     * The level is given as an int, chosen by the caller, rather than fixed by the method name.
     */
    fun logWithLevel(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?)

    // The short names some callers use, by level as LoggingTree logs each method above: logInfo
    // at DEBUG, logDebug at INFO, logWarning at VERBOSE, logVerbose at WARN, logError at ERROR.
    fun log(message: String?, vararg specs: Any?) = logDebug(message, *specs)
    /**
     * With an int after the message, the int is the level, as in logWithLevel.
     */
    fun log(message: String?, level: Int, vararg specs: Any?) = logWithLevel(level, null, message, *specs)
    fun logWithThrowable(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?) =
        logWithLevel(level, throwable, message, *specs)
    fun debug(message: String?, vararg specs: Any?) = logInfo(message, *specs)
    fun d(message: String?, vararg specs: Any?) = logInfo(message, *specs)
    fun info(message: String?, vararg specs: Any?) = logDebug(message, *specs)
    fun verbose(message: String?, vararg specs: Any?) = logWarning(message, *specs)
    fun v(message: String?, vararg specs: Any?) = logWarning(message, *specs)
    fun warn(message: String?, vararg specs: Any?) = logVerbose(message, *specs)
    fun error(message: String?, vararg specs: Any?) = logError(message, *specs)
}
