/*
 * Draws a reservation dialog body: a text button showing the description, a 24dp gap, then a
 * centred title styled as a link. The button reports the grant id through onValueChange, and only
 * while enabled is true. The title appears only outside the two genesis types and calls onDismiss
 * when tapped.
 */
package app.grant.reservation

import app.orb.reservation.ReservationViewState
import app.dorralor.GrantChequeCardType as GrantStatus
import app.ui.components2.TextButton
import app.ui.components2.rippleClickable
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

internal class DialogContent(
  private val state: ReservationViewState,
  private val enabled: Boolean,
  private val onDismiss: () -> Unit,
  private val onValueChange: (String) -> Unit
) {
  @Composable
  operator fun invoke() {
    // Zero horizontal padding keeps the button text flush with the surrounding layout; the
    // callback receives state.grantId, not the description text.
    TextButton(
      text = state.description,
      enabled = enabled,
      horizontalPadding = 0.dp,
      onClick = { onValueChange(state.grantId) }
    )
    spacerHeight(24.dp)
    val dorraLor = state.dorraLor
    // GrantStatus is an import alias for GrantChequeCardType, so any type other than the two
    // genesis values, including ones added later, shows the title.
    val dorraLorStatus = dorraLor.type
    // The title link is hidden while the grant is still in a genesis state
    val showDescription = dorraLorStatus != GrantStatus.GENESIS &&
      dorraLorStatus != GrantStatus.GENESIS_RESERVED
    if (showDescription) {
      Text(
        text = state.title,
        modifier = Modifier.rippleClickable(onClick = { onDismiss() }),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelStyle.copy(color = ColorTokens.link)
      )
    }
  }
}
