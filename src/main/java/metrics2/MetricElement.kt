/*
 * A single titled value shown within a MetricSection, both kept as text.
 */
package metrics2

import androidx.compose.runtime.Stable

@Stable
data class MetricElement(
    val title: String,
    val value: String
)
