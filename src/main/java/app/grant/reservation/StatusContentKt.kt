package app.grant.reservation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.orb.reservation.ReservationViewState
import app.ui.components2.spacerHeight
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * Only Confirmed draws an icon, in the success tint; every other status gets a plain 20dp spacer, so
 * any new status lands there too.
 */
internal val statusContent: @Composable (ReservationViewState.ReservationStatus) -> Unit = { status ->
  when (status) {
    ReservationViewState.ReservationStatus.Confirmed -> {
      Box(
        modifier = Modifier
          .padding(horizontal = 24.dp)
          .padding(top = 6.dp, bottom = 36.dp)
      ) {
        FailureIcon(
          length = IconSize.Big,
          drawable = R.drawable.ic_checkmark,
          tint = ColorTokens.success
        )
      }
    }
    else -> {
      spacerHeight(20.dp)
    }
  }
}
