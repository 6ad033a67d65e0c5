package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the orb verification modals call it with.

/** An optional icon above a headline and a body text, with an action and an optional second one. */
@Composable
fun BottomInfoModal(
    @DrawableRes iconRes: Int? = null,
    headline: TextSource,
    bodyText: TextSource,
    actionButtonLabel: TextSource,
    onActionButtonClick: () -> Unit,
    secondaryActionButtonLabel: TextSource? = null,
    onSecondaryActionButtonClick: () -> Unit = {},
) = BottomInfoModal(
    iconRes = iconRes,
    title = headline,
    description = bodyText,
    primaryButtonLabel = actionButtonLabel,
    onPrimaryClick = onActionButtonClick,
    secondaryButtonLabel = secondaryActionButtonLabel,
    onSecondaryClick = onSecondaryActionButtonClick,
)
