/*
 * Two updaters that return a copy with one field replaced: kind 0 sets AppState depositState, and
 * kind 1 or any other number sets BottomNavigationState grantsTabData. They are the write side of
 * GET_DEPOSIT_STATE and GET_GRANTS_TAB_DATA.
 */
package app.state2

import app.bottomnav.BottomNavigationState
import app.bottomnav.TabData
import app.payment.event.DepositState

class AppAndBottomNavUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val depositState = p2 as DepositState
        state.copy(depositState = depositState)
      }
      else -> {
        val state = p1 as BottomNavigationState
        val grantsTabData = p2 as TabData
        state.copy(grantsTabData = grantsTabData)
      }
    }
  }

  companion object {
    @JvmField val SET_DEPOSIT_STATE = AppAndBottomNavUpdaters(0)
    @JvmField val SET_GRANTS_TAB_DATA = AppAndBottomNavUpdaters(1)
  }
}
