/*
 * Accessors that each return one property from a state holder as stored, with nullable fields
 * passed through unchanged.
 */
package app.state2

import accountrecovery.AccountPickerState
import app.offramp.WithdrawState
import app.tokens.ui.WalletTabState
import app.verification9.BuySellState

object PickerGetters {

  val appBuySellStateGetter:
    (AppState) -> BuySellState = { appState: AppState -> appState.buySellState }

  /**
   * Has no declared type, so its type is inferred from the LocalAccountsLoaded parameter and its
   * accounts property.
   */
  val localAccountsGetter =
    { localAccountsLoaded: AccountPickerState.LocalAccountsLoaded -> localAccountsLoaded.accounts }

  val balancesGetter:
    (WalletTabState) -> Balances? = { walletTabState: WalletTabState -> walletTabState.balances }

  /**
   * Reads the offramp property of WithdrawState, which is typed WithdrawTokenBalance?; null is
   * returned as is.
   */
  val withdrawTokenBalanceGetter:
    (WithdrawState) -> WithdrawTokenBalance? = { withdrawState: WithdrawState -> withdrawState.offramp }
}
