package app.di2

import android.hardware.SensorManager
import app.sensor.AccelerometerSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SensorManagerDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder
    ): AccelerometerSource {
        // Android returns a SensorManager for the "sensor" service name, and the cast relies on
        // that.
        val service = ac.b_2.q(`$this$single`).getSystemService("sensor") as SensorManager
        return AccelerometerSource(sensorManager = service)
    }
}
