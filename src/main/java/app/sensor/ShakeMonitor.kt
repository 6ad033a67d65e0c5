/*
 * Links the accelerometer to shake dispatching. start registers a threshold handler and subscribes
 * to the main activity lifecycle. Sensor use then follows that lifecycle: it stops on Paused and
 * registers a fresh handler on Resumed. Any other event is ignored. dispatcher is public so that
 * ShakeThresholdHandler can emit ShakeEvent through it.
 */
package app.sensor

import app.dispatch.Dispatcher
import app.motion.Accelerometer
import app.motion.ShakeListener
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver

class ShakeMonitor(
  private val accelerometer: Accelerometer,
  private val mainActivityLifecycleObserver: MainActivityLifecycleObserver,
  val dispatcher: Dispatcher,
) : ShakeListener {

  override fun start() {
    accelerometer.startListening(ShakeThresholdHandler(this))
    mainActivityLifecycleObserver.addObserver(
      object : MainActivityLifecycleObserver.EventListener {
        override fun onEvent(state: MainActivityLifecycleObserver.Event) {
          when (state) {
            is MainActivityLifecycleObserver.Event.Paused -> {
              accelerometer.stopListening()
            }

            is MainActivityLifecycleObserver.Event.Resumed -> {
              // Resuming goes through startListening again, which also resets
              // AccelerometerSource's smoothing state before new readings arrive.
              accelerometer.startListening(ShakeThresholdHandler(this@ShakeMonitor))
            }

            else -> {
              // no-op
            }
          }
        }
      },
    )
  }
}
