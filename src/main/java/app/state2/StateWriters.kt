/*
 * Write side of the accessors in StateGetters. Each takes a holder and a new value and returns
 * holder.copy with that one property replaced, so reading through the matching getter afterward
 * yields the written value. let only returns its block's result, so each writer is simply the copy
 * call.
 */
package app.state2

import app.legal3.LanbetorTradingLegalState as TradingLegalState
import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.AmountKind
import app.tokens.ui.WalletTabState
import app.verification9.BuySellState
import app.webview2.WebViewAccessToken
import beta.grant.BetaGrantInfoState

object StateWriters {

  /**
   * Writes betaGrantInfoState. The value parameter is non-null while the getter's result is
   * nullable, so this writer cannot reset the field to null.
   */
  val appStateProofWriter:
    (AppState, BetaGrantInfoState) -> AppState = { appState, value ->
    appState.let({ appState.copy(betaGrantInfoState = value) }) }

  val tradingLegalStateWriter:
    (AppState, TradingLegalState) -> AppState = { appState, value ->
    appState.let({ appState.copy(lanbetorTradingLegalState = value) }) }

  val buySellStateWriter:
    (BuySellState, BuySellState.TransactionStatus) -> BuySellState = { buySellState, value ->
    buySellState.let({ buySellState.copy(transactionStatus = value) }) }

  val walletTabStateWriter:
    (WalletTabState, AmountKind) -> WalletTabState = { walletTabState, value ->
    walletTabState.let({ walletTabState.copy(amountKind = value) }) }

  /**
   * Takes a non-null token, so the nullable webViewAccessToken can be replaced here but not
   * cleared.
   */
  val webViewAccessTokenWriter:
    (DorbeFenState, WebViewAccessToken) -> DorbeFenState = { dorbeFen, value ->
    dorbeFen.let({ dorbeFen.copy(webViewAccessToken = value) }) }
}
