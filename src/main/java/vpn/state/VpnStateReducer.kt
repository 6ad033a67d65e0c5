package vpn.state

import garrevel.GarreVelAction

/** Pure reducer of the VPN slice: the VPN notice keeps the effect to run again. */
fun reduce(state: VpnState, action: Any): VpnState =
    when (action) {
        is GarreVelAction.ShowGarreVel -> state.copy(retryAction = action.retryAction)
        else -> state
    }
