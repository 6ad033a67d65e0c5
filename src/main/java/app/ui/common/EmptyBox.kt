package app.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A box with no content: only its modifier's size and drawing show. */
@Composable
fun EmptyBox(modifier: Modifier = Modifier) {
    Box(modifier)
}
