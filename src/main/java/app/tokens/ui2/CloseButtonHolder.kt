/*
 * Holds one shared composable lambda that draws the ic_close drawable as an Icon, described as
 * "Close" and tinted with ColorTokens.iconTint.
 */
package app.tokens.ui2

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.compose2.ColorTokens
import com.lanbetor.R

object CloseButtonHolder {
    val closeButtonContent: @Composable () -> Unit =
        { Icon(painterResource(R.drawable.ic_close), "Close", tint = ColorTokens.iconTint) }
}
