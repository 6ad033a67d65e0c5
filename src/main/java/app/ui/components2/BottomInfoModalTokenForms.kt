package app.ui.components2

import androidx.compose.runtime.Composable

/**
 * The modal as the token favourites confirmation names it: one button, and [icon] drawn above the
 * title.
 */
@Composable
fun BottomInfoModal(
    title: TextSource,
    description: TextSource,
    primaryButtonText: TextSource,
    onPrimaryButtonClicked: () -> Unit,
    icon: @Composable () -> Unit,
) = BottomInfoModal(
    iconComposable = icon,
    title = title,
    description = description,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = onPrimaryButtonClicked,
)
