package grant.viewstate

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import app.dorralor.GrantChequeCardViewState
import app.collections.ActionList
import kotlinx.collections.immutable.persistentListOf

/**
 * One grant's details as app.screens.GrantViewStateSelector builds them: the cheque card, the app
 * bar title and description, the status label (icon, tint and colour), the date range and the
 * stats rows.
 */
data class GrantViewState(
    val displaySettings: Boolean,
    val chequeCardViewState: GrantChequeCardViewState,
    val isGrantDetailsStatsAvailable: Boolean,
    val title: String,
    val description: String,
    @DrawableRes val statusCodeDrawableId: Int?,
    val statusCodeTintColor: Color,
    val statusLabelColor: Color,
    /** A future grant that is not an alpha grant: it has no icon yet. */
    val isPendingState: Boolean,
    val dateRangeLabel: String,
    val grantDetailsStatsSection: ActionList<GrantItem>,
    val isAlphaGrant: Boolean,
    /** Shown where the description is blank; only alpha grants have one. */
    val descriptionFallbackLabel: String,
) {
    companion object {
        /** No grant with the asked id: blank texts, no status icon and no stats rows. */
        val EMPTY =
            GrantViewState(
                displaySettings = false,
                chequeCardViewState = GrantChequeCardViewState.EMPTY,
                isGrantDetailsStatsAvailable = false,
                title = "",
                description = "",
                statusCodeDrawableId = null,
                statusCodeTintColor = Color.Unspecified,
                statusLabelColor = Color.Unspecified,
                isPendingState = false,
                dateRangeLabel = "",
                grantDetailsStatsSection = persistentListOf(),
                isAlphaGrant = false,
                descriptionFallbackLabel = "",
            )
    }
}

/** One stats row: the label on the left, the value on the right. */
data class GrantItem(val label: String, val value: String)
