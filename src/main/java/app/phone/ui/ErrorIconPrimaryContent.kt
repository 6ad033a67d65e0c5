/*
 * Composable slot that draws the round error drawable as a shadowed icon in destructive colors.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.ShadowIcon
import com.lanbetor.R

val ErrorIconPrimaryContent: @Composable () -> Unit = {
  ShadowIcon(resource = R.drawable.round_error_icon, colors = IconColors.Destructive)
}
