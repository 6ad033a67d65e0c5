/*
 * Holds the shared logo graphic: the logo icon tinted with the logo colors, followed by
 * spacerWidth(32). DisabledModal uses it as its modal graphic.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object LogoComposables {
    val logoContent: @Composable () -> Unit = {
        TintedIcon(
            iconRes = R.drawable.ic_logo_no_padding,
            colors = IconColors.Logo.colors
        )
        spacerWidth(32)
    }
}
