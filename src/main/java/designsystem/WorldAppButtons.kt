package designsystem

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.components2.AppButton
import app.ui.components2.BackButton
import app.ui.components2.ButtonIcon

/** The app's primary button with an optional leading icon; see [AppButton]. */
@Composable
fun WorldAppButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: ButtonIcon = ButtonIcon.None,
) = AppButton(text = text, onClick = onClick, modifier = modifier, icon = leadingIcon.toPlacement())

/** A round icon button: the drawable [iconResId] tinted [tint] on a [containerBackground] circle. */
@Composable
fun Icon(
    containerBackground: Color,
    tint: Color,
    onClick: () -> Unit,
    @DrawableRes iconResId: Int,
    modifier: Modifier = Modifier,
) = BackButton(
    modifier = modifier,
    iconColor = tint,
    backgroundColor = containerBackground,
    onClick = onClick,
    iconRes = iconResId,
)
