package ui.viewstate

import jf0.a_2
import u1.w_2

data class CalneVik(
    val title: String,
    val color: w_2,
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
