package gatekeeper

/**
 * The gatekeeper's part of the app state after [action]: a blocking check outcome is stored, a
 * passed check sets None again. Any other action leaves [state] as it is (the same instance).
 */
fun reduceGatekeeper(state: GatekeeperState, action: Any): GatekeeperState =
    when (action) {
        is SetGateKeeperState -> if (action.state == state) state else action.state
        GatekeeperPassed -> GatekeeperState.None
        else -> state
    }
