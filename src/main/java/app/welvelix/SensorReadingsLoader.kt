/*
 * Reads accelerometer and gyroscope events on the shared signals executor and combines them into
 * one snapshot. Both reads are submitted before either is awaited, so they can run at the same
 * time. A read that fails to submit, or throws while being awaited, becomes a failure result, and
 * an empty list is the fallback passed to valueOrDefault.
 */
package app.welvelix

import android.hardware.Sensor
import app.welvelix.sync.SignalsExecutor
import app.result.SensorFutureFailure
import app.result.SensorFutureSuccess
import app.result.valueOrDefault

internal class SensorReadingsLoader(
    private val sensorCollector: SensorCollector,
) : () -> (SensorSnapshot) {

    override fun invoke(): SensorSnapshot {
        val accelerometer = sensorCollector.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val gyroscope = sensorCollector.sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        val accelerometerTask = runCatching {
            SensorFutureSuccess(SignalsExecutor.executor.submit(AccelerometerReadTask(sensorCollector, accelerometer)))
        }.getOrElse(::SensorFutureFailure)
        val gyroscopeTask = runCatching {
            SensorFutureSuccess(SignalsExecutor.executor.submit(GyroscopeReadTask(sensorCollector, gyroscope)))
        }.getOrElse(::SensorFutureFailure)

        // get() has no timeout, so this waits as long as the accelerometer task runs. The
        // gyroscope result is collected only after this one.
        val accelerometerResult = when (accelerometerTask) {
            is SensorFutureSuccess -> runCatching { SensorFutureSuccess(accelerometerTask.value.get()) }
                .getOrElse(::SensorFutureFailure)

            is SensorFutureFailure -> accelerometerTask
        }
        val gyroscopeResult = when (gyroscopeTask) {
            is SensorFutureSuccess -> runCatching { SensorFutureSuccess(gyroscopeTask.value.get()) }
                .getOrElse(::SensorFutureFailure)

            is SensorFutureFailure -> gyroscopeTask
        }

        val sensorFutureResults = Pair(accelerometerResult, gyroscopeResult)

        // For example, if the gyroscope read fails but the accelerometer read succeeds, the
        // snapshot carries the accelerometer events and an empty list as its gyroscope fallback.
        return SensorSnapshot(
            accelerometerData = sensorFutureResults.first.valueOrDefault(emptyList()),
            gyroscopeData = sensorFutureResults.second.valueOrDefault(emptyList()),
        )
    }
}
