package app.di12

import app.state2.AppState
import legal.virtual.DorbeFenLegalState

/**
 * Stateless selector that returns the dorbeFenLegalState slice of AppState.
 */
object WalletSelector : (AppState) -> DorbeFenLegalState {
  override fun invoke(state: AppState): DorbeFenLegalState {
    return state.dorbeFenLegalState
  }
}
