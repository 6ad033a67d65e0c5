/*
 * Composable slot that draws the small warning drawable as a shadowed icon in warning colors.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.ShadowIcon
import com.lanbetor.R

val WarningIconContent: @Composable () -> Unit = {
  ShadowIcon(
    colors = IconColors.Warning,
    resource = R.drawable.ic_warning_small,
  )
}
