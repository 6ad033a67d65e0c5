/*
 * Holds one activity list row as display-ready text plus status, sign flag, colour, icon and
 * direction, with two types imported under other names.
 */
package app.activity3

import app.activity5.Direction as ClaimMode
import app.activity5.ActivityStatus as InputStatus

data class ActivityListItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val status: InputStatus,
    val priceIsNegative: Boolean,
    val color: String,
    val icon: String,
    val amount: String,
    val direction: ClaimMode,
)
