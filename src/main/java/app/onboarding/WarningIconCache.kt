/*
 * Holds one shared composable lambda that shows the small warning icon and a spacer of width 32.
 * BackupDrawer uses it as its icon.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

internal val warningIconContent = @Composable {
    TintedIcon(
        colors = IconColors.Warning,
        iconRes = R.drawable.ic_warning_small,
    )
    spacerWidth(32)
}
