package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp

/** An app icon or logo drawn at [size] from [iconRes], untinted (gatekeeper screens). */
@Composable
fun AppIcon(size: Dp, @DrawableRes iconRes: Int, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = modifier.size(size),
    )
}
