/*
 * Wraps the system SensorManager, fetched from the Android context, in an AccelerometerSource.
 */
package app.di2

import org.koin.android.ext.koin.androidContext
import android.hardware.SensorManager
import app.sensor.AccelerometerSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SensorManagerDefinition : (Scope, ParametersHolder) -> AccelerometerSource {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): AccelerometerSource {
        // "sensor" is the value of Context.SENSOR_SERVICE; the cast throws if the service is null
        // or of another type.
        val service = `$this$single`.androidContext().getSystemService("sensor") as SensorManager
        return AccelerometerSource(sensorManager = service)
    }
}
