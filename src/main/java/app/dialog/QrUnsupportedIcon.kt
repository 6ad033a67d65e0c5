/*
 * Holds composable content that draws the unsupported-QR icon muted, followed by a 32-width
 * spacer.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object QrUnsupportedIcon {
    val content: @Composable () -> Unit = {
        TintedIcon(
            IconColors.Muted,
            R.drawable.ic_qr_not_supported,
        )

        spacerWidth(32)
    }
}
