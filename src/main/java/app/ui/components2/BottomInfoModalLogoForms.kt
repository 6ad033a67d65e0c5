package app.ui.components2

import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the Optimism copy-address modal calls it with.

/**
 * A logo above a title, a message and one or two buttons (the logo comes second here only to tell
 * this form from the others of the same types).
 */
@Composable
fun BottomInfoModal(
    title: TextSource,
    logoContent: @Composable () -> Unit,
    message: TextSource,
    primaryButtonLabel: TextSource,
    onPrimaryButtonClicked: () -> Unit,
    secondaryButtonLabel: TextSource? = null,
    onSecondaryButtonClicked: () -> Unit = {},
) = BottomInfoModal(
    iconComposable = logoContent,
    title = title,
    description = message,
    primaryButtonLabel = primaryButtonLabel,
    onPrimaryClick = onPrimaryButtonClicked,
    secondaryButtonLabel = secondaryButtonLabel,
    onSecondaryClick = onSecondaryButtonClicked,
)
