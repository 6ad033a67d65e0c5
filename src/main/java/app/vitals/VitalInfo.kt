/*
 * Holds the count, min, max and mean of a sample series. EMPTY sets min to the largest Double and
 * max to its negative, so any real sample falls below the min and above the max.
 */
package app.vitals

data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    companion object {
        val EMPTY = VitalInfo(
            sampleCount = 0,
            minValue = Double.MAX_VALUE,
            maxValue = -Double.MAX_VALUE,
            meanValue = 0.0
        )
    }
}
