/*
 * Getters whose write side is in VerificationWriters; each returns one field as stored.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import verification.ViewState
import vpn.state.VpnState

object StateReaders {

  val vpnStateGetter:
    (AppState) -> VpnState = { appState ->
    appState.vpnState }

  val errorStateGetter:
    (DorbeFenState) -> DorbeFenState.ErrorState = { dorbeFen ->
    dorbeFen.errorState }

  /**
   * Works only on the InAppVerification case; ViewStateMappers.verificationViewMapper returns that
   * case as Right.
   */
  val verificationStateGetter:
    (ViewState.InAppVerification) -> ViewState.InAppVerification.VerificationState = { inAppVerification ->
    inAppVerification.verificationState }
}
