/*
 * Writers for the wallet tab inside the app state and for the merchant loading flag. Each returns
 * a copy with one property changed.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.WalletTabState

object WalletWriters {

  /**
   * Replaces the whole wallet tab state. To change one nested field, read the current tab first,
   * change it, then pass it here.
   */
  val appStateWalletTabWriter:
    (AppState, WalletTabState) -> AppState = { appState, value ->
    appState.let({ appState.copy(walletTabState = value) }) }

  /**
   * Writes isLoadingMerchants; P2PFlagWriters.dorbeFenBoolWriter2 has the same type but writes
   * isLoadingProcessor.
   */
  val dorbeFenBoolWriter:
    (DorbeFenState, Boolean) -> DorbeFenState = { dorbeFen, value ->
    dorbeFen.let({ dorbeFen.copy(isLoadingMerchants = value) }) }
}
