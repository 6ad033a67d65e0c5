package app.ui.components2

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable

// The bottom info modal under the argument names the payment and deposit screens call it with.

/** A graphic above a title and a subtitle; back dismisses it only when [isDismissible]. */
@Composable
fun BottomInfoModal(
    titleResource: TextSource,
    subtitle: TextSource,
    graphic: @Composable () -> Unit,
    isDismissible: Boolean,
    onDismiss: () -> Unit,
) = BottomInfoModal(
    iconComposable = graphic,
    title = titleResource,
    description = subtitle,
    onDismiss = if (isDismissible) onDismiss else null,
)

/** An icon above a title and one button. */
@Composable
fun BottomInfoModal(
    @DrawableRes iconRes: Int,
    title: TextSource,
    primaryButtonText: TextSource,
    onPrimaryButtonClick: () -> Unit,
) = BottomInfoModal(
    iconRes = iconRes,
    title = title,
    primaryButtonLabel = primaryButtonText,
    onPrimaryClick = onPrimaryButtonClick,
)
