/*
 * Turns server-sent-events stream callbacks into network-tagged log lines: open, close and each
 * event at debug level, a failure at error level.
 */
package app.sse

import app.logging2.LogFormatter
import app.logging2.LogTag
import app.logging2.Logger2

/** Logs the life of a server-sent-events stream: opened, each event's type, closed, failed. */
class SseLoggerListener(private val logger: Logger2) {
    fun onOpen(url: String) = logger.logDebug(LogFormatter.format(LogTag.NetworkRequestTag, "SSE opened $url"))

    /**
     * A null type is logged as "message"; only the data's length is logged, not its text.
     */
    fun onEvent(type: String?, data: String) =
        logger.logDebug(LogFormatter.format(LogTag.NetworkRequestTag, "SSE event ${type ?: "message"} (${data.length} chars)"))

    fun onClosed(url: String) = logger.logDebug(LogFormatter.format(LogTag.NetworkRequestTag, "SSE closed $url"))

    fun onFailure(url: String, throwable: Throwable?) =
        logger.logError(LogFormatter.format(LogTag.NetworkRequestTag, "SSE failed $url: ${throwable?.message}"))
}
