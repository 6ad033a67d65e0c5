/*
 * Turns raw accelerometer readings into a smoothed running change of gravity-weighted magnitude
 * and pushes each value to a caller-supplied callback. startListening stores the callback,
 * registers the inner listener and resets the state fields. Each sensor event then updates those
 * fields and invokes the callback, and stopListening unregisters the listener. A null
 * SensorManager means no listener is ever registered, so the callback is never called.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.motion.Accelerometer
import kotlin.math.sqrt

class AccelerometerSource(
  private val sensorManager: SensorManager?,
) : Accelerometer {

  /**
   * These three fields are written by startListening and by the listener, and they carry the
   * smoothing state from one event to the next.
   */
  private var currentAcceleration = 0f
  private var currentMagnitude = 0f
  private var previousMagnitude = 0f

  private val sensorListener =
    object : SensorEventListener {
      // The callback defaults to a no-op, so an event that arrives before setCallback does
      // nothing.
      private var callback: (Float) -> Unit = {}

      override fun onSensorChanged(event: SensorEvent) {
        val sensorX = event.values[0]
        val sensorY = event.values[1]
        val sensorZ = event.values[2]
        previousMagnitude = currentMagnitude
        // Magnitude with the z axis weighted down, then a smoothed running change of it
        currentMagnitude = (sqrt((sensorX * sensorX + sensorY * sensorY + sensorZ * sensorZ * 0.3f).toDouble())).toFloat()
        val delta = currentMagnitude - previousMagnitude
        // Exponential decay plus the new change: from 10 with a delta of 0, the value becomes 9,
        // then 8.1, and keeps fading while the magnitude holds steady.
        currentAcceleration = currentAcceleration * 0.9f + delta
        callback.invoke(currentAcceleration)
      }

      override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // no-op
      }

      fun setCallback(callback: (Float) -> Unit) {
        this.callback = callback
      }
    }

  override fun startListening(callback: (Float) -> Unit) {
    sensorListener.setCallback(callback)
    sensorManager?.registerListener(
      sensorListener,
      sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
      SensorManager.SENSOR_DELAY_NORMAL,
    )
    // This resets the state on every start, so readings from an earlier session don't leak in.
    // Both magnitudes start at standard gravity, which gives a first delta near zero for a device
    // at rest.
    currentAcceleration = 10f
    currentMagnitude = 9.80665f
    previousMagnitude = 9.80665f
  }

  override fun stopListening() {
    sensorManager?.unregisterListener(sensorListener)
  }
}
