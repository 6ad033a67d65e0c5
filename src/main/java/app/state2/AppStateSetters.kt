/*
 * Update functions for immutable state: each lambda takes a holder and a new value and returns
 * holder.copy with one field replaced. The let wrapper only returns the block's result.
 */
package app.state2

import app.offramp.Offramp
import verification.VerificationWorldIdState
import verification.ViewState

object AppStateSetters {

  val appStateSetter:
    (AppState, VerificationWorldIdState) -> AppState = { appState, value ->
    appState.let({ appState.copy(verificationWorldIdState = value) }) }

  val offrampValueSetter:
    (Offramp, Boolean) -> Offramp = { offramp, value ->
    offramp.let({ offramp.copy(quoteFetching = value) }) }

  /**
   * Only viewState is swapped; every other field of the verification state comes from the input.
   */
  val verificationStateSetter:
    (VerificationWorldIdState, ViewState) -> VerificationWorldIdState = { verificationWorldIdState, value ->
    verificationWorldIdState.let({ verificationWorldIdState.copy(viewState = value) }) }
}
