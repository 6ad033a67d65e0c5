/*
 * Holds the Optimism logo content that CopyAddressModal shows: a tinted logo icon followed by
 * spacerWidth(32).
 */
package app.optimism

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

/** Optimism specific composables. **/
object OptimismComposables {

  internal val logoContent = @Composable {
    TintedIcon(
      colors = IconColors.Logo.colors,
      iconRes = R.drawable.optimism_logo
    )
    spacerWidth(32)
  }
}
