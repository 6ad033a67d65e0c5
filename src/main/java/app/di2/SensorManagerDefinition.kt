package app.di2

import android.hardware.SensorManager
import app.sensor.AccelerometerSource

object SensorManagerDefinition : (kh0.d_2, hh0.a_2) -> Any {
    override fun invoke(
        `$this$single`: kh0.d_2,
        it: hh0.a_2
    ): AccelerometerSource {
        // Android returns a SensorManager for the "sensor" service name, and the cast relies on
        // that.
        val service = ac.b_2.q(`$this$single`).getSystemService("sensor") as SensorManager
        return AccelerometerSource(sensorManager = service)
    }
}
