package app.logging

import app.events.MediaDrmIdProvider
import app.logging2.LogFlusher
import identity.IdProvider

/**
 * Readies log lines for the file log: the device's MediaDrm id and the installation id never reach
 * the file (each is replaced by [REDACTED]), and while a tag is set (setTag, e.g. the signed-in
 * user) each line is prefixed with it. Lines wait here until [flush] hands them to the writer
 * LoggingService attached.
 */
class LogFilter(
    private val mediaDrmIdProvider: MediaDrmIdProvider,
    private val idProvider: IdProvider,
) : LogFlusher {
    private val lock = Any()
    private val pending = ArrayList<String>()
    private var tag: String? = null
    private var writer: ((List<String>) -> Unit)? = null

    /** Sets where [flush] writes the waiting lines. */
    fun attach(write: (List<String>) -> Unit) {
        synchronized(lock) { writer = write }
    }

    /** Filters [line] and keeps it until the next flush; gives how many lines are waiting. */
    fun accept(line: String): Int {
        val filtered = listOf(mediaDrmIdProvider.get(), idProvider.getId())
            .filter { it.isNotEmpty() }
            .fold(line) { text, id -> text.replace(id, REDACTED) }
        return synchronized(lock) {
            pending += tag?.let { "[$it] $filtered" } ?: filtered
            pending.size
        }
    }

    override fun flush() {
        val (lines, write) = synchronized(lock) {
            val lines = pending.toList()
            pending.clear()
            lines to writer
        }
        if (lines.isNotEmpty()) write?.invoke(lines)
    }

    override fun setTag(contextReason: String) {
        synchronized(lock) { tag = contextReason }
    }

    companion object {
        const val REDACTED = "<redacted>"
    }
}
