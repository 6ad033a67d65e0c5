package app.welvelix

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.concurrent.CountDownLatch

/**
 * Keeps each sensor event it receives and counts [counter] down once per event, until the count
 * is reached; later events are dropped.
 */
class SensorEventCollector(
    private val counter: CountDownLatch,
    private val events: MutableList<SensorEvent>,
) : SensorEventListener {
    override fun onSensorChanged(event: SensorEvent) {
        synchronized(events) {
            if (counter.count == 0L) return
            events.add(event)
        }
        counter.countDown()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
