package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What an AppButton shows beside its title: nothing, or the given icon content. */
sealed class ButtonIcon {
    object None : ButtonIcon()
    class Custom(val source: IconSource) : ButtonIcon()
}

/**
 * AppButton under the argument names the password screens call it with: [colors] picks the
 * leading icon (the spinner while a request runs), [enabledState] whether it can be tapped.
 */
@Composable
fun AppButton(
    style: ButtonStyle,
    enabledState: Boolean,
    colors: ButtonIcon,
    title: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = AppButton(
    text = title,
    onClick = onClick,
    modifier = modifier,
    style = style,
    enabled = enabledState,
    icon = when (colors) {
        ButtonIcon.None -> IconPlacement.Hidden
        is ButtonIcon.Custom -> IconPlacement.Leading(
            when (val source = colors.source) {
                is IconSource.Drawable -> ContentState.Drawable(source.resId)
                is IconSource.Content -> ContentState.Custom(source.content)
            },
        )
    },
)
