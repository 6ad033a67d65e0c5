package ui.viewstate

/**
 * What the claim-rewards page shows: its claim button, and whether the congratulations dialog or
 * the claim success is up.
 */
data class ClaimRewardsViewState(
    val claimButton: ClaimButtonState,
    val showCongratsDialog: Boolean,
    val showClaimSuccess: Boolean,
)

/** The claim button: its label, whether it can be tapped, and the error shown under it. */
data class ClaimButtonState(
    val isEnabled: Boolean,
    val text: String,
    val hasError: Boolean,
    val error: String,
)
