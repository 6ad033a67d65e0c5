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
}
