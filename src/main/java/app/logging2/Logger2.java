package app.logging2;

/**
 * Logging sink. Every method takes a message plus trailing specs values.
 */
public interface Logger2 {
    void logFailure(final Throwable throwable, final String message, final Object... specs);
    void logThrowable(final Throwable throwable, final String message, final Object... specs);
    void logException(final Exception exception, final String message, final Object... specs);
    void logError(final String message, final Object... specs);
    void logWarning(final String message, final Object... specs);
    void logInfo(final String message, final Object... specs);
    void logVerbose(final String message, final Object... specs);
    void logDebug(final String message, final Object... specs);
    /**
     * Attaches an int code to the message, next to the specs.
     */
    void logWithCode(final String message, final int code, final Object... specs);
    /**
     * The level is given as an int, chosen by the caller, rather than fixed by the method name.
     */
    void logWithLevel(final int level, final Throwable throwable, final String message, final Object... specs);

    // The short names some callers use for the methods above.
    default void log(final String message, final Object... specs) {
        logInfo(message, specs);
    }
    /**
     * With an int after the message, the int is the level, as in logWithLevel.
     */
    default void log(final String message, final int level, final Object... specs) {
        logWithLevel(level, null, message, specs);
    }
    default void logWithThrowable(final int level, final Throwable throwable, final String message, final Object... specs) {
        logWithLevel(level, throwable, message, specs);
    }
    default void info(final String message, final Object... specs) {
        logInfo(message, specs);
    }
    default void debug(final String message, final Object... specs) {
        logDebug(message, specs);
    }
    default void d(final String message, final Object... specs) {
        logDebug(message, specs);
    }
    default void verbose(final String message, final Object... specs) {
        logVerbose(message, specs);
    }
    default void v(final String message, final Object... specs) {
        logVerbose(message, specs);
    }
    default void warn(final String message, final Object... specs) {
        logWarning(message, specs);
    }
    default void error(final String message, final Object... specs) {
        logError(message, specs);
    }
}
