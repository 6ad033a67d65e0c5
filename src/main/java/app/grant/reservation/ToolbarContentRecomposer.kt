/*
 * Captures a reservation state and a callback, and when invoked renders StatusAction with both,
 * passed by position.
 */
package app.grant.reservation

import app.orb.reservation.ReservationViewState
import androidx.compose.runtime.Composable

internal class ToolbarContentRecomposer(
  private val state: ReservationViewState,
  private val onValueChange: (String) -> Unit,
  private val changed: Int
) {
  @Composable
  operator fun invoke() {
    StatusAction(state, onValueChange)
  }
}
