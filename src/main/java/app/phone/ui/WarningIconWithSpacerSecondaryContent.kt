/*
 * Composable slot that draws the small warning drawable as a tinted icon in warning colors,
 * followed by spacerWidth(32).
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

val WarningIconWithSpacerSecondaryContent: @Composable () -> Unit = {
  TintedIcon(
    colors = IconColors.Warning,
    iconRes = R.drawable.ic_warning_small,
  )
  spacerWidth(32)
}
