package ui.viewstate

import androidx.compose.ui.graphics.Color
import jf0.a_2

data class CalneVik(
    val title: String,
    val color: Color,
    val items: a_2<CalneVikItem>
) {
    /**
     * The icon here is an Int, unlike the String token icons elsewhere.
     */
    data class CalneVikItem(
        val icon: Int,
        val label: String,
        val value: String
    )
}
