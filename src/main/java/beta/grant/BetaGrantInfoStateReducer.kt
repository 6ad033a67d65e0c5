package beta.grant

import app.grant.state.GrantsAction

/** Pure reducer of the beta grant info slice: the loaded amount is shown as it came. */
fun reduce(state: BetaGrantInfoState, action: Any): BetaGrantInfoState =
    when (action) {
        is GrantsAction.BetaGrantState.BetaGrantAmountLoaded -> state.copy(amount = action.amount)
        else -> state
    }
