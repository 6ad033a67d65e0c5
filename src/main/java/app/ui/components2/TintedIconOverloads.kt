package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// TintedIcon under the argument names the restore screens call it with (icon or src, and tint).

/** The round tinted icon of [icon] in the [tint] colours. */
@Composable
internal fun TintedIcon(
    @DrawableRes icon: Int,
    tint: IconColors,
    iconSize: Dp = IconSize,
) = TintedIcon(colors = tint, iconRes = icon, iconSize = iconSize)

/** The round tinted icon of [src] in the [tint] colours. */
@Composable
internal fun TintedIcon(
    @DrawableRes src: Int,
    tint: IconColors,
    modifier: Modifier = Modifier,
) = TintedIcon(colors = tint, iconRes = src, modifier = modifier)

/** The round tinted icon of [drawableResId] in the [iconTint] colours. */
@Composable
internal fun TintedIcon(
    iconTint: IconColors,
    @DrawableRes drawableResId: Int,
) = TintedIcon(colors = iconTint, iconRes = drawableResId)
