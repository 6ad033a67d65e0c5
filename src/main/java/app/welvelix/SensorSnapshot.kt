/*
 * Holds the accelerometer and gyroscope events from one read; either list may be empty.
 */
package app.welvelix

import android.hardware.SensorEvent

class SensorSnapshot(
    val accelerometerData: List<SensorEvent>,
    val gyroscopeData: List<SensorEvent>,
)
