package ui.viewstate

import app.menu2.AdditionalOption
import kotlinx.collections.immutable.ImmutableList

/**
 * The wallet tab's total balance, split at the decimal point, with the transaction options under
 * it. actionEnabled is true while the balance is to be shown.
 */
data class ScanUiState(
    val title: String,
    val amountInteger: String,
    val amountFraction: String,
    val actionEnabled: Boolean,
    val actions: ImmutableList<AdditionalOption>,
)
