/*
 * Holds the Optimism logo content that ContinueToPaymentModal passes to BottomInfoModal.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object OptimismLogo {
    /**
     * Draws the icon with the default tint and zero padding, then adds a 32-width spacer after it.
     */
    val content: @Composable () -> Unit = {
        TintedIcon(
            IconColors.Default,
            R.drawable.optimism_logo,
            padding = 0.dp,
        )

        spacerWidth(32)
    }
}
