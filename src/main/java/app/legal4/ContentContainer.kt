package app.legal4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * The legal requirements page: [content] scrolls under the app bar, [button] sits at the foot.
 * A skippable page offers the skip action in the bar, otherwise a close button that runs [onBack].
 */
@Composable
fun ContentContainer(
    isSkippable: Boolean,
    onSkip: () -> Unit,
    onBack: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    button: @Composable ColumnScope.() -> Unit,
) = RequirementsScreen(
    checked = isSkippable,
    onSkipClick = onSkip,
    onBackClicked = onBack,
    mainScrollableContent = content,
    footerContent = button,
)
