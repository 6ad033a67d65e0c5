/*
 * Read-only accessors matching P2PFlagWriters. Each lambda returns one stored field, so it can be
 * paired with the writer for the same property as a get/set pair.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import migration.state.LorleLiaState

object P2PGetters {

  val lorleLiaStateGetter:
    (AppState) -> LorleLiaState = { appState ->
    appState.lorleLiaState }

  /**
   * Read side of P2PFlagWriters.dorbeFenBoolWriter2, which sets isLoadingProcessor.
   */
  val isLoadingProcessorGetter:
    (DorbeFenState) -> Boolean = { dorbeFen ->
    dorbeFen.isLoadingProcessor }
}
