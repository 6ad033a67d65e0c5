/*
 * Updaters that take a state and a new value and return state.copy with that one field replaced;
 * kind picks the target among AppState cloudBackupState, NoAccountsAtAll accounts, WalletTabState
 * tokens and WithdrawState dorbeFen. Both arguments are cast unchecked, so a mismatched pair
 * throws ClassCastException.
 */
package app.state2

import account.Account2 as Account
import accountrecovery.AccountPickerState.NoAccountsAtAll
import app.cloudbackup.password.CloudBackupState
import app.offramp.DorbeFen as DorbeFenState
import app.offramp.WithdrawState
import app.wallet.tokens.WalletTokens.Token
import app.tokens.ui.WalletTabState

/**
 * Kinds mirror AppStateSelectors: kind n writes the field that selector kind n reads. Kinds above
 * 2 set dorbeFen, so keep both tables in step.
 */
class AccountsWalletUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val cloudBackupState = p2 as CloudBackupState
        state.copy(cloudBackupState = cloudBackupState)
      }
      1 -> {
        val state = p1 as NoAccountsAtAll
        // Because of erasure this cast checks only that p2 is a List; a list of another element
        // type passes here and fails only when an element is read as Account.
        val accounts = p2 as List<Account>
        state.copy(accounts = accounts)
      }
      2 -> {
        val state = p1 as WalletTabState
        val tokens = p2 as List<Token>
        state.copy(tokens = tokens)
      }
      else -> {
        val state = p1 as WithdrawState
        val dorbeFen = p2 as DorbeFenState
        state.copy(dorbeFen = dorbeFen)
      }
    }
  }

  companion object {
    @JvmField val SET_CLOUD_BACKUP_STATE = AccountsWalletUpdaters(0)
    @JvmField val SET_NO_ACCOUNTS = AccountsWalletUpdaters(1)
    @JvmField val SET_TOKENS = AccountsWalletUpdaters(2)
    @JvmField val SET_P2P_VIRTUAL = AccountsWalletUpdaters(3)
  }
}
