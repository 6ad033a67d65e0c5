/*
 * A sensor callback that dispatches ShakeEvent through the monitor's dispatcher whenever the
 * smoothed acceleration is strictly above 20.
 */
package app.sensor

import app.motion.ShakeEvent

class ShakeThresholdHandler(private val shakeMonitor: ShakeMonitor) : (Float) -> Unit {

  override fun invoke(acceleration: Float) {
    if (acceleration > 20f) {
      shakeMonitor.dispatcher.invoke(ShakeEvent)
    }
  }
}
