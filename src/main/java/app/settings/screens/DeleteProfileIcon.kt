/*
 * Holds a composable lambda that draws a shadowed trash icon tinted with the destructive color.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.ShadowIcons
import com.lanbetor.R

object DeleteProfileIcon {
    val icon = @Composable {
        ShadowIcons.ShadowIcon(tint = IconColors.Destructive, drawable = R.drawable.ic_trash)
}
}
