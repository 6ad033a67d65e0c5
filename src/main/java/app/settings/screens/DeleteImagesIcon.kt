/*
 * Holds a composable lambda that draws a trash icon with destructive colors, followed by
 * spacerWidth(32).
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object DeleteImagesIcon {
    val icon = @Composable {
        TintedIcon(colors = IconColors.Destructive, iconRes = R.drawable.ic_trash)
        spacerWidth(32)
    }
}
