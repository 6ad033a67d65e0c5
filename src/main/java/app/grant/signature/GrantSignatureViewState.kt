package app.grant.signature

import com.lanbetor.grants.claiming.redux.ClaimingViewState

/**
 * The grant claiming (signature) screen's state: the view state that
 * app.screens.GrantClaimingViewStateMapper builds for the grant-claiming route, which the screen
 * reads through the names below.
 */
typealias GrantSignatureViewState = ClaimingViewState

/** The text under the fixed "claimed" title once the grant is claimed. */
val ClaimingViewState.claimedMessage: String get() = title

/** Signatures are turned off: the screen shows the modal texts instead of the signature pad. */
val ClaimingViewState.isReservation: Boolean get() = signaturesDisabled

/** The heading shown when signatures are turned off. */
val ClaimingViewState.reservedTitle: String get() = lanbetorGrantClaimModalTitle

/** The text under that heading. */
val ClaimingViewState.subtitle: String get() = lanbetorGrantClaimModalSubtitle

/** The bottom button's label. */
val ClaimingViewState.buttonText: String get() = lanbetorGrantClaimModalManageVerificationButtonLabel

/** No grant selected yet: the spinner stands in for the cheque card. */
val ClaimingViewState.isLoading: Boolean get() = !isRewardAmountCardVisible

/** The bottom button works only where claiming is available and not turned off. */
val ClaimingViewState.isContinueEnabled: Boolean get() = isClaimButtonVisible
