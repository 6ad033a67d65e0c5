package app.drive

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2

/** Logs a failed Google sign-in call that is about to be tried again. */
class RetryLogger(private val logger: Logger2) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        logger.logThrowable(error, LogFormatter.format(LogTag.GoogleAuth, "Retrying Google sign in request"))
    }
}
