package app.cache.di

import android.hardware.SensorManager
import app.welvelix.SensorCollector
import config.Config

/**
 * Builds the device-signal collector's sensor reader (app.welvelix.SensorCollector) over the
 * device's [sensorManager], once the collection settings it reads with are known: WelveLixCollector
 * is given this builder and only later its config.
 */
class SensorsDataCollectorBuilder(private val sensorManager: SensorManager) {
    fun build(config: Config): SensorCollector = SensorCollector(sensorManager, config)
}
