/*
 * Keeps a reservation state and, when invoked during composition, renders MessageBody for it.
 */
package app.grant.reservation

import app.orb.reservation.ReservationViewState
import androidx.compose.runtime.Composable

internal class StatusIconRecomposer(
  private val state: ReservationViewState,
  private val changed: Int
) {
  @Composable
  operator fun invoke() {
    MessageBody(state = state)
  }
}
