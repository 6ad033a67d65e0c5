package ui.viewstate

// The claim-rewards footer and screen read the view state under these names.

/** The rewards have been claimed: the success banner replaces the button. */
val ClaimRewardsViewState.isClaimed: Boolean get() = showClaimSuccess

/** The state of the footer's claim button. */
val ClaimRewardsViewState.buttonState: ClaimButtonState get() = claimButton

/** The skip link shows after a claim that ended with errors (the same flag as the congrats dialog). */
val ClaimRewardsViewState.showSkip: Boolean get() = showCongratsDialog

/** The button's label. */
val ClaimButtonState.label: String get() = text

/** Whether the button can be tapped. */
val ClaimButtonState.enabled: Boolean get() = isEnabled

/** The error popup above the button shows while the claim has an error. */
val ClaimButtonState.showPopup: Boolean get() = hasError

/** The text of that popup. */
val ClaimButtonState.popupMessage: String get() = error
