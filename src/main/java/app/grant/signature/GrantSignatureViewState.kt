package app.grant.signature

import app.dorralor.GrantChequeCardViewState

/**
 * What the grant signature screen shows: the cheque, the claimed or reserved texts, the bottom
 * button's label, and whether a request runs and the continue button can be used.
 */
data class GrantSignatureViewState(
    val isClaimed: Boolean,
    val claimedMessage: String,
    val cheque: GrantChequeCardViewState,
    val isReservation: Boolean,
    val title: String,
    val subtitle: String,
    val buttonText: String,
    val isLoading: Boolean,
    val isContinueEnabled: Boolean,
)
