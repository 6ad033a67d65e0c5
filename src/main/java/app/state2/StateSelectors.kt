package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.WalletTabState
import optimism.migration.BlockerState

object StateSelectors {

  val blockerStateSelector:
    (AppState) -> BlockerState = { appState -> appState.blockerState }

  val walletTabLoadingSelector:
    (WalletTabState) -> Boolean = { walletTabState -> walletTabState.isLoading }

  /**
   * Null means no web view URL is held; dorbeFenStringWriter only sets non-null values.
   */
  val webViewUrlSelector:
    (DorbeFenState) -> String? = { dorbeFen -> dorbeFen.webViewUrl }
}
