package app.di2

import app.sensor.ShakeMonitor
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import dispatching.Dispatcher
import sensors.Accelerometer

object LifecycleObserverDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): ShakeMonitor {
        // ShakeMonitor takes its lifecycle observer, accelerometer and dispatcher from the scope,
        // each looked up by class without a qualifier.
        return ShakeMonitor(
            lifecycleObserver = `$this$single`.a(null, MainActivityLifecycleObserver::class, null) as MainActivityLifecycleObserver,
            accelerometer = `$this$single`.a(null, Accelerometer::class, null) as Accelerometer,
            dispatcher = `$this$single`.a(null, Dispatcher::class, null) as Dispatcher
        )
    }
}
