package app.state2

import accountrecovery.AccountPickerState.NoAccountsAtAll
import app.offramp.WithdrawState
import app.tokens.ui.WalletTabState

/**
 * Each kind reads one field. Kind 3 and any unlisted kind read dorbeFen. A p1 of the wrong type
 * throws ClassCastException.
 */
class AppStateSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.cloudBackupState
      }
      1 -> {
        val state = p1 as NoAccountsAtAll
        state.accounts
      }
      2 -> {
        val state = p1 as WalletTabState
        state.tokens
      }
      else -> {
        val state = p1 as WithdrawState
        state.dorbeFen
      }
    }
  }

  companion object {
    @JvmField val GET_CLOUD_BACKUP_STATE = AppStateSelectors(0)
    @JvmField val GET_NO_ACCOUNTS = AppStateSelectors(1)
    @JvmField val GET_TOKENS = AppStateSelectors(2)
    @JvmField val GET_P2P_VIRTUAL = AppStateSelectors(3)
  }
}
