/*
 * Reads the wallet tab and the merchant loading flag, and splits a view state into the in-app
 * verification case and every other case.
 */
package app.state2

import app.functional.Either
import app.offramp.DorbeFen as DorbeFenState
import app.tokens.ui.WalletTabState
import verification.ViewState

object ViewStateMappers {

  /**
   * Pairs with WalletWriters.appStateWalletTabWriter: read the tab here, change one field with a
   * WalletTabState writer, and pass the result back to update it inside the app state.
   */
  val appStateWalletTabMapper:
    (AppState) -> WalletTabState = { appState -> appState.walletTabState }

  val isLoadingMerchantsMapper:
    (DorbeFenState) -> Boolean = { dorbeFen -> dorbeFen.isLoadingMerchants }

  // In-app verification goes to Right, every other view state to Left.
  val verificationViewMapper:
    (ViewState) -> Either<ViewState, ViewState.InAppVerification> = { verificationWorldIdViewState ->
    if (verificationWorldIdViewState is ViewState.InAppVerification) Either.Right(verificationWorldIdViewState) else Either.Left(verificationWorldIdViewState) }
}
