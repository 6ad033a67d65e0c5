/*
 * Updaters that each return a copy of one state with one field swapped: AppState buySellState,
 * LocalAccountsLoaded accounts, WalletTabState selectedIntervals or WithdrawState offramp. Kind 3
 * and every number above it fall to the else branch and set offramp.
 */
package app.state2

import account.Account2 as Account
import accountrecovery.AccountPickerState.LocalAccountsLoaded
import app.offramp.WithdrawState
import app.tokens.ui.SelectedIntervals
import app.tokens.ui.WalletTabState
import app.verification9.BuySellState

class AppStateUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val buySellState = p2 as BuySellState
        state.copy(buySellState = buySellState)
      }
      1 -> {
        val state = p1 as LocalAccountsLoaded
        // The List<Account> cast checks only that p2 is a List; element types are not verified
        // here.
        val accounts = p2 as List<Account>
        state.copy(accounts = accounts)
      }
      2 -> {
        val state = p1 as WalletTabState
        val selectedIntervals = p2 as SelectedIntervals
        state.copy(selectedIntervals = selectedIntervals)
      }
      else -> {
        val state = p1 as WithdrawState
        val offramp = p2 as app.offramp.Offramp
        state.copy(offramp = offramp)
      }
    }
  }

  companion object {
    @JvmField val SET_BUY_SELL_STATE = AppStateUpdaters(0)
    @JvmField val SET_LOCAL_ACCOUNTS = AppStateUpdaters(1)
    @JvmField val SET_SELECTED_INTERVALS = AppStateUpdaters(2)
    @JvmField val SET_OFFRAMP = AppStateUpdaters(3)
  }
}
