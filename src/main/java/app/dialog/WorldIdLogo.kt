/*
 * Holds the World ID logo content that ContinueToWorldIdModal passes to BottomInfoModal.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.ui.components2.IconColors
import app.ui.components2.TintedIcon
import app.ui.components2.spacerWidth
import com.lanbetor.R

object WorldIdLogo {
    /**
     * Draws the icon with the accent tint, then adds a 32-width spacer after it.
     */
    val content: @Composable () -> Unit = {
        TintedIcon(
            IconColors.Accent,
            R.drawable.ic_worldid,
        )

        spacerWidth(32)
    }
}
