/*
 * Selectors that take a state and return one part of it, chosen by kind: AppState
 * countryPickerState, an Either split of AccountPickerState, or WithdrawState selectedAmount.
 */
package app.state2

import accountrecovery.AccountPickerState
import accountrecovery.AccountPickerState.AllAccountsLoaded
import app.functional.Either
import app.offramp.WithdrawState

class AccountAndWithdrawSelectors(val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        state.countryPickerState
      }
      1 -> {
        val state = p1 as AccountPickerState
        // AllAccountsLoaded comes back as Either.Right and any other picker state as Either.Left,
        // both wrapping the same object.
        if (state is AllAccountsLoaded) Either.Right(state) else Either.Left(state)
      }
      else -> {
        val state = p1 as WithdrawState
        state.selectedAmount
      }
    }
  }

  companion object {
    @JvmField val GET_COUNTRY_PICKER_STATE = AccountAndWithdrawSelectors(0)
    @JvmField val MATCH_ALL_ACCOUNTS_LOADED = AccountAndWithdrawSelectors(1)
    @JvmField val GET_SELECTED_AMOUNT = AccountAndWithdrawSelectors(2)
  }
}
