package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** What an AppButton shows beside its title: nothing, or an icon before (Custom, Leading) or after it. */
sealed class ButtonIcon {
    object None : ButtonIcon()
    class Custom(val source: IconSource) : ButtonIcon()
    class Leading(val source: IconSource) : ButtonIcon()
    class Trailing(val source: IconSource) : ButtonIcon()

    /** The icon as AppButton places it. */
    fun toPlacement(): IconPlacement = when (this) {
        None -> IconPlacement.Hidden
        is Custom -> IconPlacement.Leading(source.toContentState())
        is Leading -> IconPlacement.Leading(source.toContentState())
        is Trailing -> IconPlacement.Trailing(source.toContentState())
    }
}

/** The same icon as a button's ContentState. */
fun IconSource.toContentState(): ContentState = when (this) {
    is IconSource.Drawable -> ContentState.Drawable(resId)
    is IconSource.Content -> ContentState.Custom(content)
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
    icon = colors.toPlacement(),
)
