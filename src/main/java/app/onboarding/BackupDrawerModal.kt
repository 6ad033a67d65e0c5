package app.onboarding

import androidx.compose.runtime.Composable
import app.ui.components2.TextSource

/**
 * The backup drawer's modal: [icon] on top, [headline] and [body], a confirm button and a cancel
 * button. Drawn by the design system's bottom info modal.
 */
@Composable
internal fun BottomInfoModal(
    icon: @Composable () -> Unit,
    headline: TextSource,
    body: TextSource,
    confirmButtonText: TextSource,
    onConfirm: () -> Unit,
    cancelButtonText: TextSource,
    onCancel: () -> Unit,
) = app.ui.components2.BottomInfoModal(
    iconComposable = icon,
    title = headline,
    description = body,
    primaryButtonLabel = confirmButtonText,
    onPrimaryClick = onConfirm,
    secondaryButtonLabel = cancelButtonText,
    onSecondaryClick = onCancel,
)
