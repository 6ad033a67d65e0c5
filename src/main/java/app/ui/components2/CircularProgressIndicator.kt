package app.ui.components2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The full-screen waiting spinner: [CircularLoader] at the size of a screen's main indicator. */
@Composable
fun CircularProgressIndicator(modifier: Modifier = Modifier) =
    CircularLoader(modifier = modifier, size = 48.dp, strokeWidth = 4.dp)
