/*
 * Read side of the accessors whose write side is in StateWriters. Each lambda returns the property
 * that the writer of the same holder type replaces, so reading the value, changing it and passing
 * it to the writer updates one field. Nullable fields come back as null with no default.
 */
package app.state2

import app.legal3.LanbetorTradingLegalState as TradingLegalState
import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.AmountKind
import app.tokens.ui.WalletTabState
import app.verification9.BuySellState
import app.webview2.WebViewAccessToken
import beta.grant.BetaGrantInfoState

object StateGetters {

  /**
   * Null when no beta grant info is held; StateWriters.appStateProofWriter takes a non-null value,
   * so it cannot set this back to null.
   */
  val betaGrantInfoStateGetter:
    (AppState) -> BetaGrantInfoState? = { appState ->
    appState.betaGrantInfoState }

  val tradingLegalStateGetter:
    (AppState) -> TradingLegalState = { appState ->
    appState.lanbetorTradingLegalState }

  val buySellStateGetter:
    (BuySellState) -> BuySellState.TransactionStatus = { buySellState ->
    buySellState.transactionStatus }

  val walletTabStateGetter:
    (WalletTabState) -> AmountKind = { walletTabState ->
    walletTabState.amountKind }

  val webViewAccessTokenGetter:
    (DorbeFenState) -> WebViewAccessToken? = { dorbeFen ->
    dorbeFen.webViewAccessToken }
}
