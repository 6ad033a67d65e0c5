/*
 * Compose pieces that draw one icon centred in a coloured shape. IconBox draws a rounded square,
 * IconBadge a circle of the caller's size whose background can fade, and CircleIconButton a
 * clickable 40 dp circle. Each passes a null contentDescription, so the icons carry no
 * accessibility text of their own.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose2.ColorTokens
import app.ui.components2.IconColors

/** The looks an icon badge comes in. */
sealed class IconStyle {
    /**
     * A badge carries both colours; IconBadge tints the icon with one and fills the circle with
     * the other.
     */
    sealed class Badge(val iconColor: Color, val backgroundColor: Color) : IconStyle() {
        object Neutral : Badge(ColorTokens.textPrimary, ColorTokens.textTertiary)
    }
}

/** [icon] on a square of [size] with rounded [cornerRadius] corners, set in by [padding], in [iconColors]. */
@Composable
fun IconBox(iconColors: IconColors, icon: Int, modifier: Modifier = Modifier, size: Dp, cornerRadius: Dp, padding: Dp) {
    // Order matters here. The size is set first and the background fills the whole square, then
    // the padding insets only the icon. For example, size 40 dp with padding 8 dp leaves 24 dp for
    // the icon.
    Box(
        modifier = modifier
            .size(size)
            .background(iconColors.backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(padding),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(icon), contentDescription = null, tint = iconColors.iconColor)
    }
}

/** [iconRes] of [iconSize] in a circle of [size], its background [style]'s at [backgroundAlpha]. */
@Composable
fun IconBadge(style: IconStyle.Badge, iconRes: Int, size: Dp, iconSize: Dp, backgroundAlpha: Float = 1f) {
    // backgroundAlpha replaces the fill colour's alpha, so 0.2f draws the circle at alpha 0.2
    // while the icon stays opaque.
    Box(
        modifier = Modifier
            .size(size)
            .background(style.backgroundColor.copy(alpha = backgroundAlpha), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(iconSize), tint = style.iconColor)
    }
}

/** A round button showing [iconRes] in [iconColor] on [backgroundColor]. */
@Composable
fun CircleIconButton(modifier: Modifier = Modifier, iconColor: Color, backgroundColor: Color, onClick: () -> Unit, iconRes: Int) {
    // clip comes before clickable, so the click ripple stays inside the circle.
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(backgroundColor, CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // A 24 dp icon in the 40 dp circle leaves 8 dp on each side.
        Icon(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp), tint = iconColor)
    }
}
