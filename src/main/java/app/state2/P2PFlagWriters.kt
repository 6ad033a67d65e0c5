package app.state2

import app.offramp.DorbeFen as DorbeFenState
import migration.state.LorleLiaState

object P2PFlagWriters {

  /**
   * Same effect as the let-based writers: a copy with only lorleLiaState replaced.
   */
  val lorleLiaStateWriter:
    (AppState, LorleLiaState) -> AppState = { appState, value ->
    val bo = value
    appState.copy(lorleLiaState = bo) }

  val dorbeFenBoolWriter2:
    (DorbeFenState, Boolean) -> DorbeFenState = { dorbeFen, b ->
    dorbeFen.copy(isLoadingProcessor = b) }
}
