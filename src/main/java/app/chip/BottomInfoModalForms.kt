package app.chip

import androidx.compose.runtime.Composable
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource

/**
 * The modal as the contacts-permission disclaimer names it: [contentFooter] below the body, then a
 * positive and a negative button.
 */
@Composable
fun BottomInfoModal(
    contentFooter: @Composable () -> Unit,
    title: TextSource,
    body: TextSource,
    positiveText: TextSource,
    onPositiveClicked: () -> Unit,
    negativeText2: TextSource,
    onNegativeClicked: () -> Unit,
) = BottomInfoModal(
    title = title,
    description = body,
    content = contentFooter,
    primaryButtonLabel = positiveText,
    onPrimaryClick = onPositiveClicked,
    secondaryButtonLabel = negativeText2,
    onSecondaryClick = onNegativeClicked,
)
