/*
 * Supplies the device-limit drawer's icon as a composable: a device icon tinted with the primary
 * icon colors, then spacerWidth(32).
 */
package app.onboarding3

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

internal val DeviceLimitIconContent: @Composable () -> Unit = {
    TintedIcon(
        colors = IconColors.Primary,
        iconRes = R.drawable.ic_device,
    )
    spacerWidth(32)
}
