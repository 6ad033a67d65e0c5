/*
 * Getters paired with WithdrawWriters: each returns the property that the writer of the same
 * holder type replaces.
 */
package app.state2

import accountrecovery.AccountPickerState
import account.Account2 as AccountUi
import app.bottomnav.BottomNavigationState
import app.offramp.AddressInput
import app.offramp.WithdrawState
import app.tokens.ui.WalletTabState

object StateProjectors {

  val bottomNavigationStateGetter:
    (AppState) -> BottomNavigationState = { appState ->
    appState.bottomNavigationState }

  /**
   * Accepts only the AllAccountsLoaded case, so the caller must already have narrowed
   * AccountPickerState to that case.
   */
  val accountsGetter:
    (AccountPickerState.AllAccountsLoaded) -> List<AccountUi> = { allAccountsLoaded ->
    allAccountsLoaded.accounts }

  val isLoadingBalancesGetter:
    (WalletTabState) -> Boolean = { walletTabState ->
    walletTabState.isLoadingBalances }

  /**
   * Null when no address input is held; WithdrawWriters.addressInputWriter accepts only non-null
   * values, so it cannot clear this field.
   */
  val addressInputGetter:
    (WithdrawState) -> AddressInput? = { withdrawState ->
    withdrawState.addressInput }
}
