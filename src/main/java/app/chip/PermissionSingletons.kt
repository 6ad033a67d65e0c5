/*
 * Holds one shared composable footer, a primary-tinted device icon followed by spacerWidth(32),
 * which DisclaimerModal hands to BottomInfoModal.
 */
package app.chip

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object PermissionSingletons {
  val contentLambda: @Composable () -> Unit = {
    TintedIcon(
      iconRes = R.drawable.ic_device,
      colors = IconColors.Primary,
    )

    spacerWidth(32)
  }
}
