/*
 * Shares a reusable composable that draws a warning icon.
 */
package app.settings.screens

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerHeight
import com.lanbetor.R

object SettingsComposables {
    /**
     * Each call draws the tinted warning icon, then a 32-high spacer below it.
     */
    val warningIconComposable: @Composable () -> Unit = {
        TintedIcon(
            colors = IconColors.Warning,
            iconRes = R.drawable.ic_warning_small,
        )
        spacerHeight(32)
    }
}
