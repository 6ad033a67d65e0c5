package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/** Content for a button or row that is waiting on a request. */
object LoadingContent {
    /** A small spinner, sized to sit beside a button's title. */
    val spinner: @Composable () -> Unit = { LoadingSpinner(size = 20.dp, strokeWidth = 2) }
}

/** A 24 dp spinner drawn with [strokeWidth]. */
@Composable
fun LoadingIndicator(strokeWidth: androidx.compose.ui.unit.Dp, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier) =
    CircularLoader(modifier = modifier, size = 24.dp, strokeWidth = strokeWidth)
