/*
 * Captures an icon size, a drawable resource id and a tint, and when invoked draws FailureIcon
 * with them. The size is passed as FailureIcon's length parameter.
 */
package app.grant.reservation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal class IconRecomposer(
  private val size: IconSize,
  private val iconRes: Int,
  private val tint: Color,
  private val changed: Int
) {
  @Composable
  operator fun invoke() {
    FailureIcon(
      length = size,
      drawable = iconRes,
      tint = tint
    )
  }
}
