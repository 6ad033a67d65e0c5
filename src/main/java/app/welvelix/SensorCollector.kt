package app.welvelix

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import config.Config
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class SensorCollector(
    val sensorManager: SensorManager,
    private val config: Config,
) {
    companion object {
        /**
         * @param sensor Requested sensor type to collect data from
         * @param valuesCountLimit How much samples to collect
         * @param timeoutThresholdInMillis How much time to wait for the samples to be collected (will be canceled after timeout,
         * even if sampling is incomplete, yet some samples was collected)
         * @param samplingPeriod Sensor delay
         */
        fun SensorCollector.readSensorEvents(
            sensor: Sensor?,
            valuesCountLimit: Int,
            timeoutThresholdInMillis: Long,
            samplingPeriod: Int,
        ): List<SensorEvent> {
            // A missing sensor returns no events and never registers a listener.
            if (sensor == null) {
                return emptyList()
            }
            // Waits for valuesCountLimit countdowns or the timeout, whichever comes first. A limit
            // of 0 returns at once, and a negative limit throws IllegalArgumentException.
            val counter = CountDownLatch(valuesCountLimit)
            val events = LinkedList<SensorEvent>()
            val listener = SensorEventCollector(counter, events)
            this.sensorManager.registerListener(listener, sensor, samplingPeriod)

            try {
                counter.await(timeoutThresholdInMillis, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                // Return whatever was collected so far
            }
            // Unregistered on every path after the wait: full count, timeout or interrupt.
            this.sensorManager.unregisterListener(listener)
            // The same list the listener filled, so it may hold fewer than valuesCountLimit
            // events.
            return events
        }
    }
}
