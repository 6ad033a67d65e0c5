/*
 * Polls a StatReader every 100 ms on the executor and sends each non-null reading to the observer.
 */
package app.vitals

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class PollingTask(
    val reader: StatReader,
    observer: VitalSink,
    executor: ScheduledThreadPoolExecutor
) : Runnable
{
    val observer: VitalObserver = observer
    val executor: ScheduledExecutorService = executor
    val intervalMs = 100L

    override fun run() {
        reader.readValue()?.let { value ->
            observer.onNewSample(value)
        }

        // The task reschedules itself after each read, even a null one. If readValue throws, no
        // reschedule happens and polling stops.
        executor.schedule(this, intervalMs, TimeUnit.MILLISECONDS)
    }
}
