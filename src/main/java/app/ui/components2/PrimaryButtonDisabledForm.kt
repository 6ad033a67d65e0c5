package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The primary button whose taps while disabled go to [onDisabledClick] (e.g. to shake an unticked
 * consent toggle); [iconRes] 0 shows no icon.
 */
@Composable
fun PrimaryButton(
    text: String,
    enabled: Boolean,
    @DrawableRes iconRes: Int,
    onDisabledClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = TextButton(
    modifier = modifier,
    enabled = enabled,
    icon = if (iconRes != 0) IconPlacement.Leading(ContentState.Drawable(iconRes)) else IconPlacement.Hidden,
    text = text,
    hasBorder = false,
    onDisabledClick = onDisabledClick,
    onClick = onClick,
)
