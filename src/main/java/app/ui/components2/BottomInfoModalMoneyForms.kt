package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the deposit and withdraw screens call it with.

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
) = BottomInfoModal(
    iconRes = imageRes,
    title = title,
    description = description,
    primaryButtonLabel = primaryButtonLabel,
    onPrimaryClick = onPrimaryClicked,
    secondaryButtonLabel = secondaryButtonLabel,
    onSecondaryClick = onSecondaryButtonClicked,
)

/** An icon over a title, a label and one action (the timed-out modal). */
@Composable
fun BottomInfoModal(
    @DrawableRes icon: Int,
    title: TextSource,
    label: TextSource,
    actionTitle: TextSource,
    onClickAction: () -> Unit,
) = BottomInfoModal(
    iconRes = icon,
    title = title,
    description = label,
    primaryButtonLabel = actionTitle,
    onPrimaryClick = onClickAction,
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
