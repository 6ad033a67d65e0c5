/*
 * Updaters that copy AppState with a new countryPickerState (kind 0) or WithdrawState with a new
 * selectedAmount (any other kind), matching the fields AccountAndWithdrawSelectors reads. A
 * wrongly typed argument fails at the cast with ClassCastException.
 */
package app.state2

import app.offramp.SelectedAmount
import app.offramp.WithdrawState
import countrypicker2.CountryPickerState

class AppAndWithdrawUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val countryPickerState = p2 as CountryPickerState
        state.copy(countryPickerState = countryPickerState)
      }
      else -> {
        val state = p1 as WithdrawState
        val selectedAmount = p2 as SelectedAmount
        state.copy(selectedAmount = selectedAmount)
      }
    }
  }

  companion object {
    @JvmField val SET_COUNTRY_PICKER_STATE = AppAndWithdrawUpdaters(0)
    @JvmField val SET_SELECTED_AMOUNT = AppAndWithdrawUpdaters(1)
  }
}
