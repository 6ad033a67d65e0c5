/*
 * Groups an icon, a title and an immutable list of MetricElement entries into one section.
 */
package metrics2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@Stable
data class MetricSection(
    @DrawableRes val iconResource: Int,
    val title: String,
    val metricElements: ImmutableList<MetricElement>
) {
    companion object {
        /**
         * Icon resource 0 and an empty element list stand for no content.
         */
        val EMPTY = MetricSection(
            iconResource = 0,
            title = "",
            metricElements = emptyList<MetricElement>().toImmutableList()
        )
    }
}
