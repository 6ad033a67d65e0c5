package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the deposit and withdraw screens call it with.
// The first two hand on isSubmitting, which also keeps them apart from other forms of the same types.

/** An image over a title, a description and two buttons (the withdraw limit modal). */
@Composable
fun BottomInfoModal(
    @DrawableRes imageRes: Int,
    title: TextSource,
    description: TextSource,
    primaryButtonLabel: TextSource,
    onPrimaryClicked: () -> Unit,
    secondaryButtonLabel: TextSource,
    onSecondaryButtonClicked: () -> Unit,
    isSubmitting: Boolean = false,
) = BottomInfoModal(
    iconRes = imageRes,
    title = title,
    description = description,
    primaryButtonLabel = primaryButtonLabel,
    onPrimaryClick = onPrimaryClicked,
    secondaryButtonLabel = secondaryButtonLabel,
    onSecondaryClick = onSecondaryButtonClicked,
    isSubmitting = isSubmitting,
)

/** An icon over a title, a label and one action (the timed-out modal). */
@Composable
fun BottomInfoModal(
    @DrawableRes icon: Int,
    title: TextSource,
    label: TextSource,
    actionTitle: TextSource,
    onClickAction: () -> Unit,
    isSubmitting: Boolean = false,
) = BottomInfoModal(
    iconRes = icon,
    title = title,
    description = label,
    primaryButtonLabel = actionTitle,
    onPrimaryClick = onClickAction,
    isSubmitting = isSubmitting,
)

/**
 * Icon content over a title and a subtitle, optional [content] under them, and one button (the
 * M-Pesa deposit modals).
 */
@Composable
fun BottomInfoModal(
    icon: @Composable () -> Unit,
    title: TextSource,
    subtitle: TextSource,
    content: (@Composable () -> Unit)? = null,
    buttonText: TextSource,
    onButtonClick: () -> Unit,
) = BottomInfoModal(
    iconComposable = icon,
    title = title,
    description = subtitle,
    content = content,
    primaryButtonLabel = buttonText,
    onPrimaryClick = onButtonClick,
)
