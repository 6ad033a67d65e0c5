/*
 * Writers matching the getters in StateReaders. Each returns its holder's copy with one field
 * replaced.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import verification.ViewState
import vpn.state.VpnState

object VerificationWriters {

  val vpnStateWriter:
    (AppState, VpnState) -> AppState = { appState, value ->
    appState.let({ appState.copy(vpnState = value) }) }

  val errorStateWriter:
    (DorbeFenState, DorbeFenState.ErrorState) -> DorbeFenState = { dorbeFen, value ->
    dorbeFen.let({ dorbeFen.copy(errorState = value) }) }

  /**
   * Works only on the InAppVerification case and returns that case, not a general ViewState;
   * verificationViewMapper supplies it as the Right branch.
   */
  val inAppVerificationWriter:
    (ViewState.InAppVerification, ViewState.InAppVerification.VerificationState) -> ViewState.InAppVerification = { inAppVerification, value ->
    inAppVerification.let({ inAppVerification.copy(verificationState = value) }) }
}
