package com.lanbetor.grants.claiming.redux

import app.dorralor.GrantChequeCardViewState

/**
 * The grant claiming screen's view state, as app/screens/GrantClaimingViewStateMapper builds it
 * from the selected grant: the success title, the cheque card, the texts of the modal shown when
 * signatures are turned off, and which parts are visible.
 */
data class ClaimingViewState(
    val title: String,
    val signaturesDisabled: Boolean,
    val isClaimed: Boolean,
    val cheque: GrantChequeCardViewState,
    val lanbetorGrantClaimModalTitle: String,
    val lanbetorGrantClaimModalSubtitle: String,
    val lanbetorGrantClaimModalManageVerificationButtonLabel: String,
    val isRewardAmountCardVisible: Boolean,
    val isClaimButtonVisible: Boolean,
)
