/*
 * Composable slot that draws the inverted checkmark drawable as a shadowed icon in success colors.
 */
package app.phone.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.ShadowIcon
import com.lanbetor.R

val CheckmarkIconContent: @Composable () -> Unit = {
  ShadowIcon(
    colors = IconColors.Success,
    resource = R.drawable.ic_checkmark_inverted,
  )
}
