/*
 * Immutable state for a titled, colored card that lists items, each with an integer icon, label
 * and value.
 */
package ui.viewstate

import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

data class CalneVik(
    val title: String,
    val color: Color,
    val items: ImmutableList<CalneVikItem>
) {
    data class CalneVikItem(
        val icon: Int,
        val label: String,
        val value: String
    )
}
