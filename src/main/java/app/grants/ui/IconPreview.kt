/*
 * Holds a reusable composable lambda that draws the layers icon with standard colors, then calls
 * spacerWidth(32).
 */
package app.grants.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

internal object IconPreview {
  val iconContent: @Composable () -> Unit = {
    TintedIcon(
      iconRes = R.drawable.ic_layers,
      colors = IconColors.Standard
    )

    spacerWidth(32)
  }
}
