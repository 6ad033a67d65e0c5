/*
 * Builds the content for an animated-visibility slot: a BackButton-styled button that shows the
 * hyperlink icon.
 */
package app.dialog

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.channel.BitmapConfigChannel
import app.ui.components2.BackButton
import app.ui.compose2.ColorTokens
import com.lanbetor.R

/**
 * Each click calls emitConfig on the given channel; the button does no other work.
 */
fun HyperlinkIcon(handler: BitmapConfigChannel): @Composable AnimatedVisibilityScope.() -> Unit = {
    val color = ColorTokens.buttonContent
    BackButton(
        backgroundColor = ColorTokens.buttonBackground,
        iconColor = color,
        onClick = { handler.emitConfig()
        },
        iconRes = R.drawable.ic_hyperlink,
    )
}
