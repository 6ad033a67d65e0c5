package app.grant.state

import app.signature2.GrantId
import app.signature2.Reward
import app.state3.InAppReview
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress

/**
 * Pure reducer of the grant slice: the results the grant reducers' loads and submissions send
 * back (the reducers themselves only turn actions into effects). Any other action returns the
 * state as is.
 */
fun reduce(state: LanbetorGrantState, action: Any): LanbetorGrantState =
    when (action) {
        is GrantsAction.GrantsTabInfoLoaded -> state.copy(
            userWalletAddress = action.userAddress,
            flowType = action.flowType,
            isUserVerified = action.isUserVerified,
            totalReservedAmount = action.totalReservedAmount,
            lanbetorTokenPrice = action.lanbetorTokenPrice,
            userCreatedAt = action.createdAt,
            isUserDataLoading = false,
        )
        // The active grant is shown with the status it already had.
        is GrantsAction.GrantsLoaded -> state.copy(
            allGrants = action.grantsAndPoints,
            selectedGrant = state.selectedGrant.copy(grant = action.activeGrant),
            selectedDate = action.currentDate,
        )
        is GrantsAction.ClaimingInfoLoaded -> state.infoLoaded(
            LanbetorGrantState.FlowType.FlowTypeClaim, action.currentGrant, action.allGrants, action.userAddress,
            action.selectedDate, action.isUserVerified, action.createdAt, action.legalConsentRequired,
        )
        is GrantsAction.ReservationInfoLoaded -> state.infoLoaded(
            LanbetorGrantState.FlowType.FlowTypeReserve, action.currentGrant, action.allGrants, action.userAddress,
            action.selectedDate, action.isUserVerified, action.createdAt, action.legalConsentRequired,
        )
        // No grant with the requested id leaves nothing selected.
        is GrantsAction.ClaimData -> state.copy(
            selectedGrant = action.grant?.let { LanbetorGrantState.SelectedGrant(it, ActionStatusIdle) }
                ?: LanbetorGrantState.SelectedGrant.DEFAULT,
            legalConsentRequired = action.isLegalConsentRequired,
        )
        is GrantsAction.ReservationSubmitted -> state.submitted(action.grantId)
        is GrantsAction.ClaimingFlowCompleted -> state.submitted(action.grantId)
        // The reserve or claim request was sent (its onStart), or it failed (Cancel).
        GrantsAction.Confirm, GrantsAction.Initialized -> state.copy(selectedGrant = state.selectedGrant.copy(actionStatus = LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusLoading))
        GrantsAction.Cancel -> state.copy(selectedGrant = state.selectedGrant.copy(actionStatus = LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusFailed))
        else -> state
    }

private val ActionStatusIdle = LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusIdle

/** The claiming or reservation screen's data: the grant to act on, ready for the user's action. */
private fun LanbetorGrantState.infoLoaded(
    flowType: LanbetorGrantState.FlowType,
    currentGrant: Reward,
    allGrants: List<Reward>,
    userAddress: EtherAddress,
    selectedDate: Epoch,
    isUserVerified: Boolean,
    createdAt: Epoch,
    legalConsentRequired: Boolean,
) = copy(
    flowType = flowType,
    selectedGrant = LanbetorGrantState.SelectedGrant(currentGrant, ActionStatusIdle),
    allGrants = allGrants,
    userWalletAddress = userAddress,
    selectedDate = selectedDate,
    isUserVerified = isUserVerified,
    userCreatedAt = createdAt,
    legalConsentRequired = legalConsentRequired,
    isUserDataLoading = false,
)

/**
 * A claim or reservation went through: the selected grant's action is completed and the grant
 * with that id is in progress until its transaction settles.
 */
private fun LanbetorGrantState.submitted(grantId: GrantId) = copy(
    selectedGrant = selectedGrant.copy(actionStatus = LanbetorGrantState.SelectedGrant.ActionStatus.ActionStatusCompleted),
    allGrants = InAppReview.markInProgress(grantId.value, allGrants),
)
