/*
 * Captures a reservation state, its status and two callbacks, and when invoked renders
 * StatusDetail with them. It passes onValueChange as onReserve and onDismiss as onClose.
 */
package app.grant.reservation

import app.orb.reservation.ReservationViewState
import androidx.compose.runtime.Composable

internal class DialogContentRecomposer(
  private val state: ReservationViewState,
  private val status: ReservationViewState.ReservationStatus,
  private val onValueChange: (String) -> Unit,
  private val onDismiss: () -> Unit,
  private val changed: Int
) {
  @Composable
  operator fun invoke() {
    StatusDetail(
      state = state,
      status = status,
      onReserve = onValueChange,
      onClose = onDismiss
    )
  }
}
