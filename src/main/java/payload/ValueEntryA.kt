/*
 * Keeps only the accelerometer data from a sensor snapshot, converted for JSON under key a21.
 */
package payload

import app.welvelix.SensorSnapshot

internal class ValueEntryA(
    value: SensorSnapshot,
    state: ReportState,
) : JsonEntry("a21", value.accelerometerData, state)
