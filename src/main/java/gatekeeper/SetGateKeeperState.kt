/*
 * Action carrying the blocking gate state that the reducer worked out, dispatched before help
 * navigation.
 */
package gatekeeper

internal data class SetGateKeeperState(val state: GatekeeperState)
