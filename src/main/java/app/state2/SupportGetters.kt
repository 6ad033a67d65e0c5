/*
 * Accessors that each read one property from the app state, the support state or a DorbeFen state.
 */
package app.state2

import app.offramp.DorbeFen as DorbeFenState
import app.offramp.WithdrawState
import app.support2.HelpCenterState
import app.support2.SupportState

object SupportGetters {

  /**
   * Null when the app state holds no withdraw state. The caller must handle that before using
   * accessors that take a WithdrawState, such as addressInputGetter.
   */
  val withdrawStateGetter:
    (AppState) -> WithdrawState? = { appState: AppState -> appState.withdrawState }

  val helpCenterStateGetter:
    (SupportState) -> HelpCenterState = { supportState: SupportState -> supportState.helpCenterState }

  val isLoadingWebViewDataGetter:
    (DorbeFenState) -> Boolean = { dorbeFen: DorbeFenState -> dorbeFen.isLoadingWebViewData }
}
