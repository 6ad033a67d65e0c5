/*
 * Draws a round back button: an IconButton showing a tinted drawable on a circular background,
 * padded equally on both sides, whose click calls the given callback (a no-op by default).
 */
package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import com.lanbetor.R

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    iconColor: Color = ColorTokens.iconTint,
    backgroundColor: Color = ColorTokens.iconBackground,
    onClick: () -> Unit = {},
    horizontalPadding: Dp = 20.dp,
    @DrawableRes iconRes: Int = R.drawable.ic_back,
) {
    // Modifier order matters: padding comes before background and size, so the circle is drawn
    // only over the inner 36dp and the whole button is 76dp wide with the default 20dp padding.
    IconButton(
        onClick = { onClick() },
        modifier = modifier
            .padding(start = horizontalPadding, end = horizontalPadding)
            .background(shape = CircleShape, color = backgroundColor)
            .size(36.dp)
    ) {
        // The accessibility description is a fixed English string, not a string resource.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = "Back",
            tint = iconColor
        )
    }
}
