/*
 * Writers matching the getters in StateProjectors. Each sets one property by copying its holder.
 * They cover bottom navigation, the loaded account list, the balance loading flag and address
 * input.
 */
package app.state2

import accountrecovery.AccountPickerState
import account.Account2 as AccountUi
import app.bottomnav.BottomNavigationState
import app.offramp.AddressInput
import app.offramp.WithdrawState
import app.tokens.ui.WalletTabState

object WithdrawWriters {

  val bottomNavigationStateWriter:
    (AppState, BottomNavigationState) -> AppState = { appState, value ->
    appState.let({ appState.copy(bottomNavigationState = value) }) }

  /**
   * Applies only to the AllAccountsLoaded case. The list is stored as given, so an empty list
   * gives a loaded state with no accounts.
   */
  val accountsLoadedListWriter:
    (AccountPickerState.AllAccountsLoaded, List<AccountUi>) -> AccountPickerState.AllAccountsLoaded = { allAccountsLoaded, value ->
    allAccountsLoaded.let({ allAccountsLoaded.copy(accounts = value) }) }

  val walletTabBoolWriter2:
    (WalletTabState, Boolean) -> WalletTabState = { walletTabState, value ->
    walletTabState.let({ walletTabState.copy(isLoadingBalances = value) }) }

  /**
   * addressInput is nullable on the read side, but this writer accepts only a non-null value.
   */
  val addressInputWriter:
    (WithdrawState, AddressInput) -> WithdrawState = { withdrawState, value ->
    withdrawState.let({ withdrawState.copy(addressInput = value) }) }
}
