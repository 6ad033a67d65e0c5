/*
 * Assembles a ShakeMonitor from three dependencies resolved by class from the Koin scope: the main
 * activity lifecycle observer, an Accelerometer and a Dispatcher.
 */
package app.di2

import app.sensor.ShakeMonitor
import com.lanbetor.common.infrastructure.lifecycle.MainActivityLifecycleObserver
import app.dispatch.Dispatcher
import app.motion.Accelerometer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object LifecycleObserverDefinition : (Scope, ParametersHolder) -> ShakeMonitor {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): ShakeMonitor {
        // No qualifier or parameters are passed, so each dependency must be registered without a
        // qualifier, otherwise Koin throws during resolution.
        return ShakeMonitor(
            mainActivityLifecycleObserver = `$this$single`.get<MainActivityLifecycleObserver>(MainActivityLifecycleObserver::class, null, null),
            accelerometer = `$this$single`.get<Accelerometer>(Accelerometer::class, null, null),
            dispatcher = `$this$single`.get<Dispatcher>(Dispatcher::class, null, null)
        )
    }
}
