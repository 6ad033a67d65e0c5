package claiming

/**
 * Pure reducer of the claiming slice: each claim or reserve command keeps its callbacks, which the
 * claiming reducer (app.flow3.GrantReducer) reads from this state when it runs the command. A point
 * command without callbacks gets the ones that yield no effect. Claiming a grant and claiming the
 * welcome grant share one callback.
 */
fun reduce(state: LanbetorClaimingState, action: Any): LanbetorClaimingState =
    when (action) {
        is ClaimCommand.ReserveGrant -> state.copy(reserveGrantCallback = action.callback)
        is ClaimCommand.ReservePoint -> state.copy(reservePointCallback = action.callback ?: Reserve())
        is ClaimCommand.ClaimGrant -> state.copy(claimGrantCallback = action.callback)
        is ClaimCommand.ClaimWelcomeGrant -> state.copy(claimGrantCallback = action.callback)
        is ClaimCommand.ClaimPoint -> state.copy(claimPointCallback = action.callback ?: Claim())
        else -> state
    }
