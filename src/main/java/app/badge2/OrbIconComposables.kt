/*
 * Holds one shared composable lambda that draws the filled orb drawable as an icon tinted with the
 * primary preset colors, with 32 dp of padding below it.
 */
package app.badge2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import com.lanbetor.R

internal object OrbIconComposables {

  val orbIcon: @Composable () -> Unit = {
    TintedIcon(
      colors = IconColors.Preset.primary,
      iconRes = R.drawable.ic_orb_filled,
      modifier = Modifier.padding(bottom = 32.dp),
    )
  }
}
