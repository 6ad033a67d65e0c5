/*
 * Implements Logger2 by writing to whatever trees Timber has planted. It uses the same level
 * mapping as LoggingTree: logInfo goes to debug, logDebug to info, logWarning to verbose,
 * logVerbose to warn, and logError and logException to error.
 */
package app.logging

import app.logging2.Logger2
import app.text.MiscUtils
import timber.log.Timber

/**
 * Every method formats the message first, then forwards it with its args unchanged to the matching
 * method on Timber.
 */
class TimberLogger : Logger2 {
    override fun logException(e: Exception?, s: String?, vararg args: Any?) {
        Timber.e(e, formatMessage(s), *args)
    }

    override fun logDebug(s: String?, vararg args: Any?) {
        Timber.i(formatMessage(s), *args)
    }

    override fun logInfo(s: String?, vararg args: Any?) {
        Timber.d(formatMessage(s), *args)
    }

    override fun logThrowable(e: Throwable?, s: String?, vararg args: Any?) {
        Timber.i(e, formatMessage(s), *args)
    }

    override fun logWithLevel(level: Int, e: Throwable?, s: String?, vararg args: Any?) {
        Timber.log(level, e, formatMessage(s), *args)
    }

    override fun logWarning(s: String?, vararg args: Any?) {
        Timber.v(formatMessage(s), *args)
    }

    override fun logError(s: String?, vararg args: Any?) {
        Timber.e(formatMessage(s), *args)
    }

    override fun logVerbose(s: String?, vararg args: Any?) {
        Timber.w(formatMessage(s), *args)
    }

    /**
     * The code is taken as the priority itself. For example, code 6 (Log.ERROR) becomes
     * Timber.log(6, null, formatted message, args).
     */
    override fun logWithCode(s: String?, code: Int, vararg args: Any?) {
        logWithLevel(code, null, s, *args)
    }

    override fun logFailure(e: Throwable?, s: String?, vararg args: Any?) {
        Timber.w(e, formatMessage(s), *args)
    }

    companion object {
        @JvmStatic
        fun formatMessage(s: String?): String {
            // Only the message goes in, as a one-element array with the "%s" pattern. The caller's
            // args are not used here; Timber applies them afterwards to the returned string.
            return MiscUtils.formatString(
                arrayOf<Any?>(s),
                1,
                "%s",
                "format(this, *args)"
            )
        }
    }
}
