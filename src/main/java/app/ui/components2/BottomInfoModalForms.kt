package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the phone number screens call it with.

/** Icon content above a headline, a text and one or two buttons. */
@Composable
fun BottomInfoModal(
    secondaryContent: @Composable () -> Unit,
    headline: TextSource,
    subtext: TextSource,
    primaryButtonText: TextSource,
    onPrimaryButtonClick: () -> Unit,
    secondaryButtonText: TextSource? = null,
    onSecondaryButtonClick: () -> Unit = {},
) = BottomInfoModal(
    iconComposable = secondaryContent,
    title = headline,
    description = subtext,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = onPrimaryButtonClick,
    secondaryButtonLabel = secondaryButtonText,
    onSecondaryClick = onSecondaryButtonClick,
)

/**
 * The same modal, its icon, header and body named as the phone number dialogs name them (the icon
 * comes after the texts here only to tell the two forms apart).
 */
@Composable
fun BottomInfoModal(
    headerText: TextSource,
    bodyText: TextSource,
    icon: @Composable () -> Unit,
    primaryButtonText: TextSource,
    primaryButtonCallback: () -> Unit,
    secondaryButtonText: TextSource? = null,
    secondaryButtonCallback: () -> Unit = {},
) = BottomInfoModal(
    iconComposable = icon,
    title = headerText,
    description = bodyText,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = primaryButtonCallback,
    secondaryButtonLabel = secondaryButtonText,
    onSecondaryClick = secondaryButtonCallback,
)

/** An icon over a headline and subtext, with one action button. */
@Composable
fun BottomInfoModal(
    @DrawableRes iconId: Int,
    headline: TextSource,
    subTextResource: TextSource,
    actionTextResource: TextSource,
    onActionClick: () -> Unit,
) = BottomInfoModal(
    iconRes = iconId,
    title = headline,
    description = subTextResource,
    primaryButtonLabel = actionTextResource,
    onPrimaryClick = onActionClick,
)

/** An icon over a headline, with one button. */
@Composable
fun BottomInfoModal(
    @DrawableRes iconRes: Int,
    headline: TextSource,
    buttonText: TextSource,
    onButtonClick: () -> Unit,
    isSubmitting: Boolean = false,
) = BottomInfoModal(
    iconRes = iconRes,
    title = headline,
    primaryButtonLabel = buttonText,
    onPrimaryClick = onButtonClick,
    isSubmitting = isSubmitting,
)
