/*
 * Immutable content for a screen with a title, a subtitle, one grant cheque card and two labelled
 * buttons.
 */
package app.orb.reservation

import app.dorralor.GrantChequeCardViewState

data class RememberToVisitOrbViewState(
    val title: String,
    val subtitle: String,
    val dorraLor: GrantChequeCardViewState,
    val primaryButtonLabel: String,
    val secondaryButtonLabel: String,
)
