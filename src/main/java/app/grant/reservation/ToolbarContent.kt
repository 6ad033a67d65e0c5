/*
 * Renders the failure line of a reservation, with the caller's visible flag choosing one of two
 * branches. When visible is true, it shows a description button that sends state.grantId to
 * onValueChange. Otherwise it shows a centred row: a small close icon tinted with the error
 * colour, a 12dp gap, and the status message in the error colour.
 */
package app.grant.reservation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orb.reservation.ReservationViewState
import app.ui.components2.TextButton
import app.ui.components2.spacerWidth
import app.ui.compose2.ColorTokens
import app.ui.compose2.labelStyle
import com.lanbetor.R

internal class ToolbarContent(
  private val state: ReservationViewState,
  private val onValueChange: (String) -> Unit
) {
  @Composable
  operator fun invoke(visible: Boolean) {
    if (visible) {
      TextButton(
        text = state.description,
        horizontalPadding = 12.dp,
        onClick = { onValueChange(state.grantId) }
      )
    } else {
      Row(
        modifier = Modifier
          .padding(horizontal = 12.dp)
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
      ) {
        FailureIcon(
          length = IconSize.Small,
          drawable = R.drawable.ic_close_white,
          tint = ColorTokens.error
        )
        spacerWidth(12.dp)
        Text(
          text = state.statusMessage,
          style = MaterialTheme.typography.labelStyle.copy(color = ColorTokens.error)
        )
      }
    }
  }
}
