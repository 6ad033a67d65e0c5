/*
 * Keeps only the gyroscope data from a sensor snapshot, converted for JSON under key a22.
 */
package payload

import app.welvelix.SensorSnapshot

internal class ValueEntryB(
    value: SensorSnapshot,
    state: ReportState,
) : JsonEntry("a22", value.gyroscopeData, state)
