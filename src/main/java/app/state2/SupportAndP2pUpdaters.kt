/*
 * Updaters that replace one field, chosen by kind: AppState withdrawState, SupportState
 * helpCenterState, or isWebViewFlow on a DorbeFenState. Any kind other than 0 or 1 runs the last
 * branch.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.offramp.WithdrawState
import app.support2.HelpCenterState
import app.support2.SupportState

class SupportAndP2pUpdaters(val kind: Int) : Function2<Any?, Any?, Any?> {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val state = p1 as AppState
        val withdrawState = p2 as WithdrawState
        state.copy(withdrawState = withdrawState)
      }
      1 -> {
        val state = p1 as SupportState
        val helpCenterState = p2 as HelpCenterState
        state.copy(helpCenterState = helpCenterState)
      }
      else -> {
        val state = p1 as DorbeFenState
        // p2 is cast to non-null Boolean, so a null p2 fails the cast rather than clearing the
        // flag.
        val isWebViewFlow = p2 as Boolean
        state.copy(isWebViewFlow = isWebViewFlow)
      }
    }
  }

  companion object {
    @JvmField val SET_WITHDRAW_STATE = SupportAndP2pUpdaters(0)
    @JvmField val SET_HELP_CENTER_STATE = SupportAndP2pUpdaters(1)
    @JvmField val SET_WEB_VIEW_FLOW = SupportAndP2pUpdaters(2)
  }
}
