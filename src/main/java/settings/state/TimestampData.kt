/*
 * Pairs a label with a timestamp that is already formatted as a String.
 */
package settings.state

data class TimestampData(
    val title: String,
    val timestamp: String,
)
