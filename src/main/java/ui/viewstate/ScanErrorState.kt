package ui.viewstate

import kotlinx.collections.immutable.ImmutableList

/**
 * One stacked card of the wallet tab. amount holds the whole part and the fraction caption.
 * canClaim is true while this card is the expanded one; isError marks a card whose amount is
 * zero, which the screen shows locked.
 */
data class ScanErrorState(
    val title: String,
    val amount: ImmutableList<String>,
    val canClaim: Boolean,
    val isError: Boolean,
)
