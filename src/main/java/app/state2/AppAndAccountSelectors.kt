/*
 * Selectors keyed by kind that read AppState depositState, test an AccountPickerState for
 * NoAccountsAtAll, or read BottomNavigationState grantsTabData; AppAndBottomNavUpdaters writes the
 * same two fields.
 */
package app.state2

import accountrecovery.AccountPickerState.NoAccountsAtAll
import accountrecovery.AccountPickerState
import app.bottomnav.BottomNavigationState
import app.functional.Either

class AppAndAccountSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.depositState
      }
      1 -> {
        val state = p1 as AccountPickerState
        // Kind 1 returns Either.Right for NoAccountsAtAll and Either.Left for any other subtype.
        if (state is NoAccountsAtAll) Either.Right(state) else Either.Left(state)
      }
      else -> {
        val state = p1 as BottomNavigationState
        state.grantsTabData
      }
    }
  }

  companion object {
    @JvmField val GET_DEPOSIT_STATE = AppAndAccountSelectors(0)
    @JvmField val MATCH_NO_ACCOUNTS_AT_ALL = AppAndAccountSelectors(1)
    @JvmField val GET_GRANTS_TAB_DATA = AppAndAccountSelectors(2)
  }
}
