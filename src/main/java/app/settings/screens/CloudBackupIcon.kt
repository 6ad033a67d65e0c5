/*
 * Holds a reusable composable lambda that draws a shadowed checkmark icon tinted with the success
 * color.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.ShadowIcons
import com.lanbetor.R

object CloudBackupIcon {
    val icon = @Composable {
        ShadowIcons.ShadowIcon(tint = IconColors.Success, drawable = R.drawable.ic_checkmark_inverted)
    }
}
