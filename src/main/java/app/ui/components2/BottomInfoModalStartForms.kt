package app.ui.components2

import androidx.compose.runtime.Composable

/**
 * The modal as the QR code scanner's "continue to ..." modals name it: the logo goes in the icon
 * slot, the subtitle is the description, and cancel uses the third (ternary) button; there is no
 * secondary button.
 */
@Composable
fun BottomInfoModal(
    content: @Composable () -> Unit,
    title: TextSource,
    subtitle: TextSource,
    primaryButtonText: TextSource,
    onPrimaryButtonClick: () -> Unit,
    ternaryButtonText: TextSource,
    onTernaryButtonClick: () -> Unit,
    isSubmitting: Boolean = false,
) = BottomInfoModal(
    iconComposable = content,
    title = title,
    description = subtitle,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = onPrimaryButtonClick,
    tertiaryButtonLabel = ternaryButtonText,
    onTertiaryClick = onTernaryButtonClick,
    isSubmitting = isSubmitting,
)

/**
 * The modal as the settings success modals name it: an image above the title and subtitle, and
 * one button. [isSubmitting] is handed on (it also keeps these forms apart from the drop forms of
 * the same types).
 */
@Composable
fun BottomInfoModal(
    image: @Composable () -> Unit,
    title: TextSource,
    subtitle: TextSource,
    buttonText: TextSource,
    onButtonClick: () -> Unit,
    isSubmitting: Boolean = false,
) = BottomInfoModal(
    iconComposable = image,
    title = title,
    description = subtitle,
    primaryButtonLabel = buttonText,
    onPrimaryClick = onButtonClick,
    isSubmitting = isSubmitting,
)

/** The icon a modal shows above its title, as the QR code scanner's modal configs hold it. */
class ModalIcon(val content: @Composable () -> Unit)

/**
 * The modal as the QR code scanner's "not supported" modals name it: [config] holds the icon above
 * the title, and one button.
 */
@Composable
fun BottomInfoModal(
    config: ModalIcon,
    title: TextSource,
    description: TextSource,
    primaryButtonText: TextSource,
    onPrimaryButtonClicked: () -> Unit,
) = BottomInfoModal(
    iconComposable = config.content,
    title = title,
    description = description,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = onPrimaryButtonClicked,
)
