/*
 * Writers that each return a copy of one state value with a single field set.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.WalletTabState
import optimism.migration.BlockerState

object StateUpdaters {

  val blockerStateWriter:
    (AppState, BlockerState) -> AppState = { appState, value ->
    appState.let({ appState.copy(blockerState = value) }) }

  /**
   * Writes isLoading. WithdrawWriters.walletTabBoolWriter2 has the same type but writes
   * isLoadingBalances, so the two cannot be swapped.
   */
  val walletTabBoolWriter:
    (WalletTabState, Boolean) -> WalletTabState = { walletTabState, value ->
    walletTabState.let({ walletTabState.copy(isLoading = value) }) }

  val dorbeFenStringWriter:
    (DorbeFenState, String) -> DorbeFenState = { dorbeFen, value ->
    dorbeFen.let({ dorbeFen.copy(webViewUrl = value) }) }
}
