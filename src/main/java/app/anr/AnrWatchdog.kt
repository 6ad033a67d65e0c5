/*
 * Detects a stalled thread behind the given Handler: each round posts a PingTask to it and waits
 * up to five seconds for the task to mark itself run. If it has not run, a RUM error is reported
 * carrying that thread's current stack. Each PingTask is the monitor shared by this watcher and
 * the watched thread.
 */
package app.anr

import android.os.Handler
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumErrorSource

internal class AnrWatchdog(private val handler: Handler) : Runnable {
    @Volatile
    var stopped = false
    private val timeoutMs = 5_000L
    private val pingIntervalMs = 500L

    override fun run() {
        while (!Thread.interrupted()) {
            if (stopped) {
                return
            }
            try {
                val pingTask = PingTask()
                // Taking the lock before posting keeps the synchronized run from notifying before
                // this thread waits, and wait releases the lock.
                synchronized(pingTask) {
                    val posted = handler.post(pingTask)
                    if (posted) {
                        (pingTask as Object).wait(timeoutMs)

                        // After one report the loop waits with no timeout until the task runs, so
                        // one stall gives one error.
                        if (!pingTask.pinged) {
                            GlobalRumMonitor.get().addError(
                                "Application Not Responding",
                                RumErrorSource.SOURCE,
                                Exception("Application Not Responding").apply { stackTrace = handler.looper.thread.stackTrace },
                                emptyMap()
                            )
                            (pingTask as Object).wait()
                        }
                    } else {
                        return
                    }
                }

                Thread.sleep(pingIntervalMs)
            } catch (e: InterruptedException) {
                break
            }
        }
    }

    internal class PingTask : Runnable {
        var pinged = false

        @Synchronized
        override fun run() {
            pinged = true
            (this as Object).notifyAll()
        }
    }
}
