/*
 * Draws a drawable resource as a round icon: a filled circle of backgroundColor, inner padding, a
 * coloured shadow, and the drawable tinted with iconColor. SRC_IN keeps the drawable's alpha and
 * replaces its colour, so only its visible pixels take the tint.
 */
package app.ui.components2

import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.ui.modifiers.coloredShadow

/**
 * This is the default icon size and also the reference size for scaling the shadow.
 */
internal val IconSize = 88.dp

@Composable
internal fun TintedIcon(
  colors: IconColors,
  @DrawableRes iconRes: Int,
  modifier: Modifier = Modifier,
  iconSize: Dp = IconSize,
  padding: Dp = 24.dp,
  alpha: Float = 0.5f,
) {
  /* Scales with the icon size relative to IconSize */
  val dp = iconSize / IconSize * 30.dp
  // With iconSize 44.dp, the shadow radius is 44/88 × 30 = 15.dp and its Y offset is 5.dp.
  // background comes before padding, so the circle fills the whole size and only the drawable
  // shrinks.
  Image(
    painter = painterResource(id = iconRes),
    contentDescription = "Icon",
    modifier = modifier
      .size(size = iconSize)
      .background(color = colors.backgroundColor, shape = CircleShape)
      .padding(padding)
      .coloredShadow(
        color = colors.shadowColor,
        alpha = alpha,
        shadowRadius = dp,
        offsetY = dp / 3,
        enabled = true,
      ),
    colorFilter = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      // BlendModeColorFilter requires API 29 (Q). Older devices use the PorterDuff filter with the
      // same SRC_IN mode.
      BlendModeColorFilter(
        colors.iconColor.toArgb(),
        android.graphics.BlendMode.SRC_IN,
      )
    } else {
      PorterDuffColorFilter(
        colors.iconColor.toArgb(),
        PorterDuff.Mode.SRC_IN,
      )
    }.asComposeColorFilter(),
  )
}
