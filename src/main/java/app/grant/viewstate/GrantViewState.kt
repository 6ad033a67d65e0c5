package app.grant.viewstate

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.dorralor.GrantChequeCardViewState

/**
 * What the grant details screen (app/grant/details) draws for one grant: the cheque card, a
 * heading and title, a status pill, an optional subtitle and an optional list of label/value rows.
 */
data class GrantViewState(
    val chequeCard: GrantChequeCardViewState,
    val heading: String,
    val title: String,
    val subtitle: String,
    val showSubtitle: Boolean,
    /** An empty text hides the whole status pill. */
    val statusText: String,
    val statusColor: Color,
    val statusBackgroundColor: Color,
    val hasStatusBorder: Boolean,
    @DrawableRes val statusIcon: Int?,
    val showItems: Boolean,
    val items: List<GrantViewData>,
) {
    /** One row of the details list: the label on the left, the value on the right. */
    data class GrantViewData(val title: String, val subtitle: String)

    companion object {
        /** Before the grant is found: blank texts, no status pill, no subtitle and no rows. */
        val EMPTY =
            GrantViewState(
                chequeCard = GrantChequeCardViewState.EMPTY,
                heading = "",
                title = "",
                subtitle = "",
                showSubtitle = false,
                statusText = "",
                statusColor = Color.Unspecified,
                statusBackgroundColor = Color.Unspecified,
                hasStatusBorder = false,
                statusIcon = null,
                showItems = false,
                items = emptyList(),
            )
    }
}
