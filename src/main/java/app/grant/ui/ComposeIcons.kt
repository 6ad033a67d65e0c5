/*
 * Holds two composable lambdas that draw icons from drawable resources, ready for any @Composable
 * () -> Unit slot. The info icon is fixed at 24 dp and tinted with a color token. The settings
 * icon is passed only a painter and a description, with no size or tint.
 */
package app.grant.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

object ComposeIcons {

    /**
     * Displays an information icon to provide additional context or details.
     */
    val infoIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_info),
            contentDescription = "info",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(ColorTokens.iconTint)
        )
    }

    /**
     * Displays a settings (gear) icon.
     */
    val settingsIcon: @Composable () -> Unit = {
        Image(painterResource(R.drawable.ic_gear), "Settings")
    }
}
