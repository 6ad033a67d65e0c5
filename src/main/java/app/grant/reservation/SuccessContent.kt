/*
 * Renders the success line of a reservation, with the caller's visible flag choosing one of two
 * branches. When visible is true, it shows a text button with the description that calls
 * onDismiss. Otherwise it shows a centred row: a small checkmark in the success tint, a 12dp gap,
 * and the status message in the success colour.
 */
package app.grant.reservation

import app.orb.reservation.ReservationViewState
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.lanbetor.R

internal class SuccessContent(
  private val state: ReservationViewState,
  private val onDismiss: () -> Unit
) {
  @Composable
  operator fun invoke(visible: Boolean) {
    if (visible) {
      // This button has no enabled flag and dismisses instead of reporting the grant id, so it is
      // always clickable.
      TextButton(
        text = state.description,
        horizontalPadding = 12.dp,
        onClick = { onDismiss() }
      )
    } else {
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // Despite its name, FailureIcon draws the checkmark here; the colour comes from the tint
        // argument.
        FailureIcon(
          length = IconSize.Small,
          drawable = R.drawable.ic_checkmark,
          tint = ColorTokens.success
        )
        spacerWidth(12.dp)
        Text(
          text = state.statusMessage,
          style = MaterialTheme.typography.labelStyle.copy(color = ColorTokens.success)
        )
      }
    }
  }
}
