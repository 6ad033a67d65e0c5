/*
 * Holds two AnimatedVisibility content lambdas: one shows the checkmark icon, the other the close
 * icon.
 */
package app.ui.components2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/* Content lambdas for AnimatedVisibility */
internal object VisibilityAnimations {
  val enterTransition: @Composable AnimatedVisibilityScope.() -> Unit = {
    StatusIcons.CheckmarkIcon()
  }

  val exitTransition: @Composable AnimatedVisibilityScope.() -> Unit = {
    StatusIcons.CloseIcon()
  }
}
