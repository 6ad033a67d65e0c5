/*
 * Acts as a Timber tree and as a Logger2, and every Logger2 method and Timber's log callback end
 * in logWithLevel. That method drops calls below minPriority or with a null or empty message. It
 * turns Pair arguments into extras and stamps each entry with a per-tree sequence number and the
 * device time. The result goes to the logger.
 */
package app.logging

import android.util.Log
import app.concurrency.ExecutionCounter
import app.logging2.Logger2
import timber.log.Timber
import com.lanbetor.domain.model.common.Epoch
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantLock

class LoggingTree(
    private val logger: l9.a_2,
    private val minPriority: Int
) : Timber.Tree(), Logger2 {
    /**
     * Holds this tree's own sequence. Two LoggingTree instances number their messages
     * independently.
     */
    private val executionCounter = ExecutionCounter()

    init {
        logger.c.add("android:timber")
    }

    override fun logInfo(s: String?, vararg args: Any?) {
        logWithLevel(Log.DEBUG, null, s, *args)
    }

    override fun logWithLevel(level: Int, e: Throwable?, s: String?, vararg args: Any?) {
        // Example: with minPriority Log.INFO (4), a call at Log.DEBUG (3) returns here and does
        // not advance the counter.
        if (level < minPriority || s.isNullOrEmpty()) {
            return  // Skip empty messages or filtered priority
        }

        // Only Pair arguments become extras; all other args are dropped. If two pairs share a key,
        // the later one wins.
        val extras = args.filterIsInstance<Pair<String, Any>>().toMap()

        // The counter is only advanced while holding the shared lock
        (executionCounter.lock as ReentrantLock).lock()
        // The first message logged yields 1, the next 2, and so on. Messages that were filtered
        // out use no number.
        val executionOrder = try {
            (executionCounter.counter as AtomicInteger).incrementAndGet()
        } finally {
            (executionCounter.lock as ReentrantLock).unlock()
        }
        // Milliseconds are cut to whole seconds before formatting; for example, 5999 ms becomes 5
        // s.
        val timestamp = Epoch.format(System.currentTimeMillis() / 1000L, "yyyy-MM-dd'T'HH:mm:ssZ")
        // The right-hand map wins on key clashes. A caller's own "execution_order" or
        // "device_timestamp" pair is therefore replaced.
        val updatedExtras = extras + mapOf(
            "execution_order" to executionOrder,
            "device_timestamp" to timestamp
        )

        l9.a_2.d(logger, level, s, e, updatedExtras)
    }

    override fun logWarning(s: String?, vararg args: Any?) {
        logWithLevel(Log.VERBOSE, null, s, *args)
    }

    override fun logException(e: Exception?, s: String?, vararg args: Any?) {
        logWithLevel(Log.ERROR, e, s, *args)
    }

    override fun logDebug(s: String?, vararg args: Any?) {
        // Routes through logThrowable, so debug calls are sent at Log.INFO.
        logThrowable(null, s, *args)
    }

    override fun logThrowable(e: Throwable?, s: String?, vararg args: Any?) {
        logWithLevel(Log.INFO, e, s, *args)
    }

    override fun logError(s: String?, vararg args: Any?) {
        // Routes through logException, so error calls are sent at Log.ERROR.
        logException(null, s, *args)
    }

    override fun logVerbose(s: String?, vararg args: Any?) {
        // Routes through logFailure, so verbose calls are sent at Log.WARN.
        logFailure(null, s, *args)
    }

    override fun logFailure(e: Throwable?, s: String?, vararg args: Any?) {
        logWithLevel(Log.WARN, e, s, *args)
    }

    /**
     * Timber's callback: the tag is discarded, and the message comes with no args, so no extras
     * are added.
     */
    override fun log(level: Int, tag: String?, message: String, e: Throwable?) {
        logWithLevel(level, e, message)
    }

    // Timber.Tree and Logger2 both declare d and v; both route to the same levels here.
    override fun d(message: String?, vararg args: Any?) = logInfo(message, *args)

    override fun v(message: String?, vararg args: Any?) = logWarning(message, *args)
}
